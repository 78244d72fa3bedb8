/*
 * Hosts a two-page ViewPager with tabs titled from string resources: page 0 lists the reciters and
 * page 1 the favourite reciters. The adapter records each fragment it instantiates in tabs, and
 * the static instance points at the live activity. With both in place, either fragment can call
 * update to detach and reattach the other page, rebuilding its view.
 */
package com.allevia.quran.lestining;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allevia.ajamy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Two tabs: 0 lists the reciters, 1 the favourite reciters.
 */
public class RecitersTabsActivity extends AppCompatActivity {
    /**
     * Cleared in onDestroy only while it still points at this activity, so a newer instance
     * created before an older one is destroyed stays registered.
     */
    private static RecitersTabsActivity instance;
    public final Fragment[] tabs = new Fragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reciters_tabs);
        instance = this;
        ViewPager view_pager = findViewById(R.id.view_pager);
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? FragmentTabsReciters.newInstance() : FragmentTabsFav.newInstance();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a re-creation, super returns the fragment the FragmentManager already
                // holds rather than a new one from getItem, so recording it here keeps tabs
                // pointing at the attached fragments.
                tabs[position] = (Fragment) super.instantiateItem(container, position);
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.reciters : R.string.favorite_reciters);
            }
        });
        TabLayout tab_layout = findViewById(R.id.tab_layout);
        tab_layout.setupWithViewPager(view_pager);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Called by the tab that changed the favourites: re-creates the other tab's view, so it reads
     * the saved favourites again.
     */
    public static void update(int tab) {
        // 1 - tab picks the other page, so tab 0 refreshes page 1 and tab 1 refreshes page 0. It
        // returns early when no activity is live or that page was never instantiated.
        if (instance == null || instance.tabs[1 - tab] == null) return;
        FragmentManager fragmentManager = instance.getSupportFragmentManager();
        fragmentManager.beginTransaction().detach(instance.tabs[1 - tab]).commitNow();
        fragmentManager.beginTransaction().attach(instance.tabs[1 - tab]).commitNow();
    }
}
