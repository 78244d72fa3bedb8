/*
 * Shows a dialog where the user names a new favorite group, then appends that name to a JSON
 * string array kept in the default shared preferences under "favoriteGroups". The stored array is
 * read once, when the view is built. The Done handler checks the typed title against that snapshot
 * and writes the extended list back. It then saves the new group's index and restarts
 * Activity_offline with that index as an extra.
 */
package com.allevia.quran;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allevia.ajamy.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;

public class AddFavoriteGroupFragment extends DialogFragment {
    EditText favoriteGroupTitle;
    Button doneButton;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Gson gson;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_favorite, container);
        favoriteGroupTitle = rootView.findViewById(R.id.favoriteGroup);
        doneButton = rootView.findViewById(R.id.done);

        preferences = PreferenceManager.getDefaultSharedPreferences(rootView.getContext());
        editor = preferences.edit();
        gson = new Gson();

        // When no groups have been saved yet, json is null and Gson returns null for
        // favoriteGroups; the click handler treats that null as "no list yet".
        String json = preferences.getString("favoriteGroups",null);
        String[] favoriteGroups = gson.fromJson(json, String[].class);


        // Makes the soft keyboard open together with the dialog so the title can be typed at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<String> newFavoriteGroups = new ArrayList<>();

                // An empty title makes the click do nothing at all, with no toast and no write.
                if(favoriteGroupTitle.getText().toString().length() > 0) {

                    // The match is exact and case-sensitive; a duplicate only shows a toast and
                    // leaves the preferences unchanged.
                    if(favoriteGroups != null && Arrays.asList(favoriteGroups).contains(favoriteGroupTitle.getText().toString())) {
                        showAToast(view, view.getContext().getString(R.string.alreadyExist));
                    }else{

                        if (favoriteGroups != null) {
                            Collections.addAll(newFavoriteGroups, favoriteGroups);
                            newFavoriteGroups.add(favoriteGroupTitle.getText().toString());
                        } else {
                            // With no stored list, the first item of R.array.all is placed at
                            // index 0 ahead of the new title, so the first group the user creates
                            // gets index 1.
                            newFavoriteGroups.add(view.getResources().getStringArray(R.array.all)[0]);
                            newFavoriteGroups.add(favoriteGroupTitle.getText().toString());
                        }
                        String jsonGroups = gson.toJson(newFavoriteGroups);

                        editor.putString("favoriteGroups", jsonGroups);
                        editor.apply();


                        Intent intent = new Intent(view.getContext(), Activity_offline.class);

                        // The index is the last position of the new list: a stored ["A","B"] plus
                        // "C" gives size 3, so 2 is saved and also passed to Activity_offline.
                        savePreferences("newGroupID", newFavoriteGroups.size() - 1);
                        intent.putExtra("newGroupID", newFavoriteGroups.size() - 1);
                        getActivity().finish();
                        startActivity(intent);
                        getDialog().dismiss();
                    }
                }
            }
        });




        return rootView;
    }

    /**
     * commit writes synchronously, unlike the apply used for the group list, so the stored index
     * is on disk before the activity switch.
     */
    private void savePreferences(String key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Any exception while making or showing the toast is swallowed so a failed toast cannot break
     * the click handler.
     */
    private void showAToast(View view, String message) {
        try {

            ToastCompat.makeText(view.getContext(),
                            message, Toast.LENGTH_SHORT)
                    .show();
        } catch (Exception e) {
        }

    }

}
