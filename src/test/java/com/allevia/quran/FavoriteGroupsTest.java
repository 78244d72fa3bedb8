/*
 * Checks Activity_offline and its add dialog. add opens the dialog, types a name and taps Done.
 * For a new name, the dialog saves it, finishes the screen and starts it again, and addAndReopen
 * builds that restarted screen from the started intent. Empty and duplicate names must leave the
 * dialog open and the saved list unchanged.
 */
package com.allevia.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.allevia.ajamy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Favourite groups and the dialog that adds one. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteGroupsTest {
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty unless a
     * test writes them.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    private static Activity_offline open(Intent intent) {
        Activity_offline activity = Robolectric.buildActivity(Activity_offline.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the name in the add dialog of the screen and taps Done; returns the dialog. */
    private static DialogFragment add(Activity_offline activity, String name) {
        activity.findViewById(R.id.add_favorite_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a framework DialogFragment shown under the tag "add_favorite", so it is
        // looked up through getFragmentManager rather than the support manager.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("add_favorite");
        ((EditText) dialog.getView().findViewById(R.id.favoriteGroup)).setText(name);
        dialog.getView().findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Adds the name and opens the screen the dialog restarts. */
    private static Activity_offline addAndReopen(Activity_offline activity, String name) {
        add(activity, name);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_offline.class.getName(), restart.getComponent().getClassName());
        // Building the screen from the dialog's own intent lets it read newGroupID as the app
        // would, from the extra or else from the saved preference.
        return open(restart);
    }

    @Test
    public void addedGroupsAreSavedListedAndSelected() {
        Activity_offline activity = open(null);
        assertNull(activity.favorite_groups_list.getAdapter());

        // The first add stores "All" ahead of the name, so "Morning" lands at index 1 and becomes
        // the checked row of the two.
        activity = addAndReopen(activity, "Morning");
        assertEquals("[\"All\",\"Morning\"]", preferences.getString("favoriteGroups", null));
        ListView list = activity.favorite_groups_list;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(1, list.getCheckedItemPosition());

        // A second add appends after the existing groups, so index 2 is checked and newGroupID is
        // saved as 2; the -1 default would show if it were never saved.
        activity = addAndReopen(activity, "Evening");
        assertEquals("[\"All\",\"Morning\",\"Evening\"]", preferences.getString("favoriteGroups", null));
        assertEquals(2, activity.favorite_groups_list.getCheckedItemPosition());
        assertEquals(2, preferences.getInt("newGroupID", -1));
    }

    @Test
    public void aNameAlreadySavedOnlyShowsAToast() {
        // commit writes synchronously, so the screen opened next already reads both groups.
        preferences.edit().putString("favoriteGroups", "[\"All\",\"Morning\"]").commit();
        Activity_offline activity = open(null);
        DialogFragment dialog = add(activity, "Morning");
        assertEquals(context.getString(R.string.alreadyExist), ShadowToast.getTextOfLatestToast());
        assertEquals("[\"All\",\"Morning\"]", preferences.getString("favoriteGroups", null));
        // The dialog stays up and the screen is not finished, so the user can change the name.
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyNameDoesNothing() {
        Activity_offline activity = open(null);
        DialogFragment dialog = add(activity, "");
        // An empty name creates no list at all, not even "All", and does not restart the screen.
        assertNull(preferences.getString("favoriteGroups", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.getDialog().isShowing());
    }
}
