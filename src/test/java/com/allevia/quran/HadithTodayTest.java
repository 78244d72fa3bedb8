/*
 * Checks HadithToday: the saved or default hadith texts, sharing through a chooser, the font size
 * seekbar and its saved value, the two expandable sections, and translation without network or
 * after a failed request. Each test waits for the ad units first. The activity is opened with the
 * main looper idled, so posted setup has run.
 */
package com.allevia.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;


import com.allevia.ajamy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The hadith of today, its font size, sections, sharing and translation. */
@RunWith(RobolectricTestRunner.class)
public class HadithTodayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void adUnits() {
        Waits.adUnitsRead();
    }

    private HadithToday open() {
        HadithToday activity = Robolectric.buildActivity(HadithToday.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(HadithToday activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps share and returns the intent inside the chooser, failing if the started activity is not
     * a chooser.
     */
    private static Intent shared(HadithToday activity) {
        activity.findViewById(R.id.hadith_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsTheSavedHadithAndSharesItWithTheStoreLink() {
        // The hadith is read from saved_hadith_title and saved_hadith_message, and commit makes
        // both visible before the activity opens.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("saved_hadith_title", "Title").putString("saved_hadith_message", "Message").commit();
        HadithToday activity = open();
        assertEquals("Title", text(activity, R.id.hadith_title));
        assertEquals("Message", text(activity, R.id.hadith_message));

        Intent share = shared(activity);
        assertEquals("Title", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the message and ends with the sharedBy line followed by the
        // app's store page link.
        assertTrue(text, text.startsWith("Message\n"));
        assertTrue(text, text.endsWith(context.getString(R.string.sharedBy)
                + "\nhttps://play.google.com/store/apps/details?id=com.allevia.ajamy"));
    }

    @Test
    public void withoutSavedHadithTheDefaultOneShows() {
        HadithToday activity = open();
        // With nothing saved, a built-in hadith shows; only its title and the start of its message
        // are checked.
        assertEquals("اقرؤوا القرآن", text(activity, R.id.hadith_title));
        assertTrue(text(activity, R.id.hadith_message).startsWith("عن أبي أمامة"));
    }

    @Test
    public void fontSizeAppliesToBothTextsAndIsRestored() {
        HadithToday activity = open();
        // Progress 60 must give 20 sp on both the original and the translated text. The expected
        // size is converted to pixels with the display metrics because getTextSize returns pixels.
        activity.hdith_today_seekbar.setProgress(60);
        float px20sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics());
        assertEquals(px20sp, activity.hadith_message.getTextSize(), 0.01);
        assertEquals(px20sp, activity.hadith_translated_message.getTextSize(), 0.01);

        // A second activity reads the saved size back, so its seekbar returns to 60 and the
        // message is again 20 sp.
        HadithToday reopened = open();
        assertEquals(60, reopened.hdith_today_seekbar.getProgress());
        assertEquals(px20sp, reopened.hadith_message.getTextSize(), 0.01);
    }

    @Test
    public void eachArrowOpensItsSectionAndClosesIt() {
        HadithToday activity = open();
        int[][] sections = {{R.id.bt_toggle_font_size, R.id.lyt_expand_font_size}, {R.id.bt_toggle_font_translate, R.id.lyt_expand_translate}};
        for (int[] section : sections) {
            View arrow = activity.findViewById(section[0]);
            View content = activity.findViewById(section[1]);
            arrow.performClick();
            // Idling 300 ms lets the open or close animation end before its result is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(View.VISIBLE, content.getVisibility());
            assertTrue(content.getHeight() > 0);
            arrow.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(View.GONE, content.getVisibility());
        }
    }

    @Test
    public void translationWithoutNetworkSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity report no connection, so the card shows the
        // no_internet_connection text in place of a translation.
        shadowOf(cm).setActiveNetworkInfo(null);
        HadithToday activity = open();
        activity.findViewById(R.id.hadith_translate_ur).performClick();
        assertEquals(View.VISIBLE, activity.hadith_translation_card.getVisibility());
        assertEquals(context.getString(R.string.no_internet_connection), text(activity, R.id.hadith_translated_message));

        // Sharing then sends the original message followed by sharedBy and leaves the
        // no-connection notice out.
        String sharedText = shared(activity).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sharedText, sharedText.startsWith(text(activity, R.id.hadith_message) + "\n\n" + context.getString(R.string.sharedBy)));
        assertFalse(sharedText, sharedText.contains(context.getString(R.string.no_internet_connection)));
    }

    @Test
    public void failedTranslationRequestShowsTheProblem() {
        HadithToday activity = open();
        activity.findViewById(R.id.hadith_translate_en).performClick();
        // While the request runs, the original message is hidden. Waits.until polls until it shows
        // again, which happens here once the request has failed.
        assertEquals(View.GONE, activity.hadith_message.getVisibility());
        Waits.until(() -> activity.hadith_message.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.translation_problem), text(activity, R.id.hadith_translated_message));
        // After a failure the translation problem text shows and hadith_googl_translate stays
        // hidden.
        assertEquals(View.GONE, activity.hadith_googl_translate.getVisibility());
    }
}
