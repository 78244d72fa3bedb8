/*
 * Inflates or binds a theme chooser layout: a scrolling root containing a radio group and three
 * radio buttons named systemDefault, themeDark and themeLight. The inflate overloads lead into
 * bind, which looks up the group and buttons by ID in a fixed order, casts the root to
 * NestedScrollView and stores all five views in final fields. getRoot hands back the scroll view
 * for adding to a hierarchy.
 */
package com.allevia.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.allevia.ajamy.R;
import com.allevia.quran.reader.peacedesign.android.widget.radio.PeaceRadioButton;
import com.allevia.quran.reader.peacedesign.android.widget.radio.PeaceRadioGroup;

public final class LytThemeExplorerBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final PeaceRadioButton systemDefault;

  @NonNull
  public final PeaceRadioButton themeDark;

  @NonNull
  public final PeaceRadioGroup themeGroup;

  @NonNull
  public final PeaceRadioButton themeLight;

  public LytThemeExplorerBinding(@NonNull NestedScrollView rootView,
      @NonNull PeaceRadioButton systemDefault, @NonNull PeaceRadioButton themeDark,
      @NonNull PeaceRadioGroup themeGroup, @NonNull PeaceRadioButton themeLight) {
    this.rootView = rootView;
    this.systemDefault = systemDefault;
    this.themeDark = themeDark;
    this.themeGroup = themeGroup;
    this.themeLight = themeLight;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LytThemeExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a parent's params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytThemeExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyt_theme_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytThemeExplorerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If both themeDark and themeLight are absent, id stops at R.id.themeDark and the message
      // names only that ID.
      id = R.id.systemDefault;
      PeaceRadioButton systemDefault = ViewBindings.findChildViewById(rootView, id);
      if (systemDefault == null) {
        break missingId;
      }

      id = R.id.themeDark;
      PeaceRadioButton themeDark = ViewBindings.findChildViewById(rootView, id);
      if (themeDark == null) {
        break missingId;
      }

      id = R.id.themeGroup;
      // The group is found by ID like the buttons, and the buttons are searched from the scroll
      // root, so they are not required to sit inside this group.
      PeaceRadioGroup themeGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeGroup == null) {
        break missingId;
      }

      id = R.id.themeLight;
      PeaceRadioButton themeLight = ViewBindings.findChildViewById(rootView, id);
      if (themeLight == null) {
        break missingId;
      }

      return new LytThemeExplorerBinding((NestedScrollView) rootView, systemDefault, themeDark,
          themeGroup, themeLight);
    }
    // A lookup failed, and id still holds its ID, which is turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
