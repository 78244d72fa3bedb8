/*
 * Shows the saved favourite groups as a single-choice list and offers a button that opens the add
 * dialog. onCreate reads the JSON array stored under "favoriteGroups" with Gson. When that array
 * exists, it checks the row whose index comes from the intent extra "newGroupID", falling back to
 * the saved preference of the same name and then to 0.
 */
package com.allevia.quran;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.allevia.ajamy.R;
import com.google.gson.Gson;

/**
 * The favourite groups saved under "favoriteGroups", the one at "newGroupID" selected, and a
 * button that adds a group through AddFavoriteGroupFragment.
 */
public class Activity_offline extends AppCompatActivity {
    public ListView favorite_groups_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With nothing saved, getString returns null and Gson's fromJson then yields null, so
        // favoriteGroups is null on a first launch.
        String[] favoriteGroups = new Gson().fromJson(preferences.getString("favoriteGroups", null), String[].class);

        favorite_groups_list = findViewById(R.id.favorite_groups_list);
        // Without saved groups the list is left with no adapter at all.
        if (favoriteGroups != null) {
            favorite_groups_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, favoriteGroups));
            favorite_groups_list.setItemChecked(getIntent().getIntExtra("newGroupID", preferences.getInt("newGroupID", 0)), true);
        }
        findViewById(R.id.add_favorite_group).setOnClickListener(view ->
                new AddFavoriteGroupFragment().show(getFragmentManager(), "add_favorite"));
    }
}
