/*
 * Wraps an already inflated view as a typed binding: bind casts that view to a radio group and
 * stores it as both root and list, so both fields hold one object.
 */
package com.allevia.quran.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.allevia.quran.reader.peacedesign.android.widget.radio.PeaceRadioGroup;

public final class FragSettingsLangBinding {
  @NonNull
  public final PeaceRadioGroup rootView;

  @NonNull
  public final PeaceRadioGroup list;

  public FragSettingsLangBinding(@NonNull PeaceRadioGroup rootView,
      @NonNull PeaceRadioGroup list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  public PeaceRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSettingsLangBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails this cast with a ClassCastException.
    PeaceRadioGroup list = (PeaceRadioGroup) rootView;

    return new FragSettingsLangBinding((PeaceRadioGroup) rootView, list);
  }
}
