/*
 * Inflates or binds a settings layout whose root is a radio group holding two radio buttons, off
 * and on. Both inflate overloads lead into bind, which finds the two buttons by ID, casts the root
 * and builds the holder. getRoot returns that root. Callers keep the returned object to reach the
 * buttons without repeating the lookups.
 */
package com.allevia.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allevia.ajamy.R;
import com.allevia.quran.reader.peacedesign.android.widget.radio.PeaceRadioButton;
import com.allevia.quran.reader.peacedesign.android.widget.radio.PeaceRadioGroup;

public final class LytSettingsVotdToggleBinding {
  @NonNull
  public final PeaceRadioGroup rootView;

  @NonNull
  public final PeaceRadioButton off;

  @NonNull
  public final PeaceRadioButton on;

  public LytSettingsVotdToggleBinding(@NonNull PeaceRadioGroup rootView,
      @NonNull PeaceRadioButton off, @NonNull PeaceRadioButton on) {
    this.rootView = rootView;
    this.off = off;
    this.on = on;
  }

  @NonNull
  public PeaceRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LytSettingsVotdToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytSettingsVotdToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and attaching is
    // done separately so that the inflated root, not the parent, reaches bind. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.lyt_settings_votd_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytSettingsVotdToggleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.off;
      PeaceRadioButton off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.on;
      PeaceRadioButton on = ViewBindings.findChildViewById(rootView, id);
      if (on == null) {
        break missingId;
      }

      // A root that is not a radio group throws a ClassCastException at this cast.
      return new LytSettingsVotdToggleBinding((PeaceRadioGroup) rootView, off, on);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
