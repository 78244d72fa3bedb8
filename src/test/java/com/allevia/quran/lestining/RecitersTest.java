/*
 * Robolectric tests for RecitersTabsActivity. Tab 0 lists every reciter; tab 1 lists the
 * favourites, saved as a JSON array of server keys under the default preference "favoriteQary".
 * The helpers seed that preference before the activity is built, lay out a tab's RecyclerView at a
 * fixed size so its rows exist as children, find a row by its English name and click a view in it,
 * idling the main looper after each step. The tests check the saved order, the favourite icon's
 * drawable, filtering from the search box and from the menu's SearchView, the empty view, and the
 * sura screen that opening a reciter leads to.
 */
package com.allevia.quran.lestining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allevia.ajamy.R;
import com.allevia.quran.QuranSuraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The reciters, the favourite reciters and a reciter's suras. */
@RunWith(RobolectricTestRunner.class)
public class RecitersTest {
    /**
     * Application context whose default preferences hold the favourites.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private RecitersTabsActivity open(String favorites) {
        if (favorites != null) {
            // commit() writes synchronously, so the value is stored before the activity is built
            // on the next line and reads it. Passing null writes nothing.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("favoriteQary", favorites).commit();
        }
        RecitersTabsActivity activity = Robolectric.buildActivity(RecitersTabsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(RecitersTabsActivity activity, int tab) {
        RecyclerView list = activity.tabs[tab].getView().findViewById(R.id.recyclerView);
        // A RecyclerView creates children only for rows it has laid out. An exact 480×2000 pass
        // gives the short lists here room to appear in full, so getChildCount covers every shown
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** The English names the tab shows, top to bottom. */
    private static List<String> shown(RecitersTabsActivity activity, int tab) {
        RecyclerView list = list(activity, tab);
        List<String> names = new ArrayList<>();
        // Children are read in index order, which after this layout is the top-to-bottom order on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtRecitesName_english)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the view with the given id inside the first row whose English name matches. If no
     * row matches, it throws, so a reciter that is filtered out or missing fails the test.
     */
    private static View row(RecitersTabsActivity activity, int tab, String englishName, int view) {
        RecyclerView list = list(activity, tab);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtRecitesName_english)).getText().toString().equals(englishName)) {
                return row.findViewById(view);
            }
        }
        throw new AssertionError(englishName + " is not shown");
    }

    private static void tap(RecitersTabsActivity activity, int tab, String englishName, int view) {
        row(activity, tab, englishName, view).performClick();
        // Idling lets the click's posted updates run, such as refreshing the other tab, before the
        // next check.
        idle();
    }

    private String favorites() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("favoriteQary", null);
    }

    private static int background(View fav) {
        // Reads the resource id the background drawable was created from, so tests can compare it
        // with R.drawable.fav2 or fav3.
        return shadowOf(fav.getBackground()).getCreatedFromResId();
    }

    /**
     * The full list in the order tab 0 must show it.
     */
    private static final List<String> ALL = List.of("Ahmed Al-Ajamy", "Mishary Alafasy", "Abdul Basit Abdul Samad",
            "Abdul Rahman Al-Sudais", "Saud Al-Shuraim", "Maher Al-Muaiqly");

    @Test
    public void listsEveryReciterAndFavouriteTogglesFollowTheOtherTab() {
        RecitersTabsActivity activity = open(null);
        assertEquals(ALL, shown(activity, 0));
        assertEquals(View.VISIBLE, activity.tabs[1].getView().findViewById(R.id.layout_empty_fav).getVisibility());

        tap(activity, 0, "Maher Al-Muaiqly", R.id.fav);
        tap(activity, 0, "Mishary Alafasy", R.id.fav);
        // Favourites are saved in tap order, not list order: Maher is listed last but was tapped
        // first, giving ["maher","afs"].
        assertEquals("[\"maher\",\"afs\"]", favorites());
        assertEquals(R.drawable.fav3, background(row(activity, 0, "Mishary Alafasy", R.id.fav)));
        assertEquals(List.of("Maher Al-Muaiqly", "Mishary Alafasy"), shown(activity, 1));

        // A second tap on a favourite removes it, leaving ["afs"], turns its icon back to fav2 and
        // drops it from tab 1.
        tap(activity, 0, "Maher Al-Muaiqly", R.id.fav);
        assertEquals("[\"afs\"]", favorites());
        assertEquals(R.drawable.fav2, background(row(activity, 0, "Maher Al-Muaiqly", R.id.fav)));
        assertEquals(List.of("Mishary Alafasy"), shown(activity, 1));
    }

    @Test
    public void searchFiltersByEnglishOrArabicNameInTheBoxAndTheMenu() {
        RecitersTabsActivity activity = open(null);
        FragmentTabsReciters reciters = (FragmentTabsReciters) activity.tabs[0];
        // Upper-case "ABDUL" still matches both Abdul names. The Arabic query two lines down
        // matches through the Arabic name, although shown() reads the English column.
        reciters.searchView_Text.setText("ABDUL");
        assertEquals(List.of("Abdul Basit Abdul Samad", "Abdul Rahman Al-Sudais"), shown(activity, 0));
        reciters.searchView_Text.setText("العجمي");
        assertEquals(List.of("Ahmed Al-Ajamy"), shown(activity, 0));

        // Tapping in a filtered list favourites the reciter in the tapped row, and the icon stays
        // fav3 after the filter is cleared.
        tap(activity, 0, "Ahmed Al-Ajamy", R.id.fav);
        assertEquals("[\"ajm\"]", favorites());
        assertEquals(R.drawable.fav3, background(row(activity, 0, "Ahmed Al-Ajamy", R.id.fav)));
        reciters.searchView_Text.setText("");
        assertEquals(ALL, shown(activity, 0));

        // The menu's SearchView filters the same list. A query set with submit false still
        // applies, and the new key is appended after the earlier one.
        reciters.searchView.setQuery("shuraim", false);
        assertEquals(List.of("Saud Al-Shuraim"), shown(activity, 0));
        tap(activity, 0, "Saud Al-Shuraim", R.id.fav);
        assertEquals("[\"ajm\",\"shur\"]", favorites());
        reciters.searchView.setQuery("", false);
        assertEquals(ALL, shown(activity, 0));
    }

    @Test
    public void favouritesTabListsSavedOrderAndRemovesOneKeepingTheOthers() {
        // The saved order is not the list order, and tab 1 must keep it as saved.
        RecitersTabsActivity activity = open("[\"sds\",\"ajm\",\"basit\"]");
        assertEquals(View.GONE, activity.tabs[1].getView().findViewById(R.id.layout_empty_fav).getVisibility());
        assertEquals(List.of("Abdul Rahman Al-Sudais", "Ahmed Al-Ajamy", "Abdul Basit Abdul Samad"), shown(activity, 1));

        // Removing from tab 1 drops only that key, and the reciter's icon in tab 0 turns back to
        // fav2, so the two tabs stay in step.
        tap(activity, 1, "Ahmed Al-Ajamy", R.id.fav);
        assertEquals("[\"sds\",\"basit\"]", favorites());
        assertEquals(List.of("Abdul Rahman Al-Sudais", "Abdul Basit Abdul Samad"), shown(activity, 1));
        assertEquals(R.drawable.fav2, background(row(activity, 0, "Ahmed Al-Ajamy", R.id.fav)));
    }

    @Test
    public void noFavouriteLeftShowsTheEmptyView() {
        // An empty saved array shows the empty view and no rows.
        RecitersTabsActivity activity = open("[]");
        assertEquals(View.VISIBLE, activity.tabs[1].getView().findViewById(R.id.layout_empty_fav).getVisibility());
        assertEquals(List.of(), shown(activity, 1));
    }

    @Test
    public void aReciterInEitherTabOpensItsSuras() {
        RecitersTabsActivity activity = open("[\"basit\"]");
        // The reciter is the only favourite, so both tabs show it, and opening it from either tab
        // must give the same intent.
        for (int tab = 0; tab < 2; tab++) {
            tap(activity, tab, "Abdul Basit Abdul Samad", R.id.lyt_parent);
            Intent suras = shadowOf(activity).getNextStartedActivity();
            assertEquals(QuranSuraActivity.class.getName(), suras.getComponent().getClassName());
            assertEquals("basit", suras.getStringExtra("RecitesServer"));
            assertEquals("عبد الباسط عبد الصمد", suras.getStringExtra("RecitesName"));
            assertEquals("https://audio.example.org/basit/", suras.getStringExtra("Web_link"));

            // The sura screen is built from that same intent, so what it shows is checked against
            // the extras above.
            QuranSuraActivity screen = Robolectric.buildActivity(QuranSuraActivity.class, suras).setup().get();
            assertEquals("عبد الباسط عبد الصمد", ((TextView) screen.findViewById(R.id.sura_reciter_name)).getText().toString());
            ListView list = screen.findViewById(R.id.sura_list);
            // All 114 suras are listed. Each row has its number, Arabic name and transliteration
            // in text1, and its English meaning in text2.
            assertEquals(114, list.getAdapter().getCount());
            View first = list.getAdapter().getView(0, null, list);
            assertEquals("1. الفاتحة - Al-Fatihah", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
            assertEquals("The Opening", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
        }
    }
}
