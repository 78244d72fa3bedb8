/*
 * Robolectric test that builds activity class a, checks that the intent it starts targets
 * MainActivity and that a is finishing, then builds MainActivity from that same intent and clicks
 * its four buttons one after another.
 */
package com.allevia.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allevia.ajamy.R;
import com.allevia.quran.lestining.RecitersTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the home screen, which reaches every screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheirScreens() {
        a launcher = Robolectric.buildActivity(a.class).setup().get();
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The two arrays pair by index, so the button at buttons[i] must start screens[i];
        // reordering one array without the other breaks the test.
        int[] buttons = {R.id.main_hadith_today, R.id.main_reciters, R.id.main_favorite_groups, R.id.main_contact};
        Class<?>[] screens = {HadithToday.class, RecitersTabsActivity.class, Activity_offline.class, Email.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the start that click produced.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
