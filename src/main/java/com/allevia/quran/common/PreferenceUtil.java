package com.allevia.quran.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Settings kept in the default shared preferences.
 */
public class PreferenceUtil {
    private static final int DEFAULT_HADITH_FONT_SIZE = 18;

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The saved language code, else the device's. */
    public static String getSelectedLanguage(Context context) {
        return preferences(context).getString("selected_language", Locale.getDefault().getLanguage());
    }

    /** The hadith text size in sp. */
    public static float getHadithFontSize(Context context) {
        return preferences(context).getInt("hadith_font_size", DEFAULT_HADITH_FONT_SIZE);
    }

    public static void setHadithFontSize(Context context, int size) {
        preferences(context).edit().putInt("hadith_font_size", size).apply();
    }
}
