/*
 * Shows the user's favourite reciters. It reads a JSON array of server names from default shared
 * preferences, parses the bundled reciter asset into AuthorClass entries, and keeps those whose
 * ServerName is a favourite, in saved order. The delete button removes that name from the stored
 * array, rebuilds the filtered list in place and refreshes the adapter. A row tap finds the
 * reciter by its displayed name and opens QuranSuraActivity with its details. Each entry's icon
 * path starts from a storage directory chosen by Android version and a stored custom location.
 */
package com.allevia.quran.lestining;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.ajamy.R;
import com.allevia.quran.App;
import com.allevia.quran.AuthorClass;
import com.allevia.quran.QuranSuraActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FragmentTabsFav extends Fragment {
    /**
     * Static, so it outlives this fragment instance; it is created only when at least one
     * favourite matches.
     */
    public static AdapterListFav mAdapter;

    public ArrayList<AuthorClass> listrecites = new ArrayList<>();
    public RecyclerView recyclerView;
    public String RecitesServer = "", RecitesName = "", Web_link = "", ImgUrl = "", Raw_qary_list;
    public String Raw_sura_list;
    public static FragmentTabsFav newInstance() {
        return new FragmentTabsFav();
    }
    public Gson gson;

    public String[] FavQaryArray;

    public String favoriteQary;
    public SharedPreferences sharedPreferences;
    /**
     * AutherList clears, refills and returns this same object each time, so after the first call
     * listrecites refers to it.
     */
    public final ArrayList AutherListInfo = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tab_fav, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        RelativeLayout layout_empty_fav = rootView.findViewById(R.id.layout_empty_fav);

        loadSavedPreferences();

        gson = new Gson();
        // Parsed before AutherList runs, because AutherList reads FavQaryArray to set each entry's
        // fav flag; a null favoriteQary, meaning nothing was ever saved, gives a null array.
        FavQaryArray = gson.fromJson(favoriteQary, String[].class);
        load_qary_list();
        try {
            listrecites = AutherList(Raw_qary_list);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With no saved favourites nothing below runs, so neither the empty layout's visibility
        // nor an adapter is set.
        if (FavQaryArray != null) {
            ArrayList filter_listrecites = new ArrayList<>();

            // The outer loop over saved names keeps saved order, e.g. favourites ["b","a"] against
            // reciters a, b, c yield b then a; every matching reciter is added, so a repeated name
            // adds repeats.
            for (String serverName : FavQaryArray) {
                for (AuthorClass authorClass : listrecites) {
                    if (authorClass.ServerName.equals(serverName)) {
                        filter_listrecites.add(authorClass);
                    }
                }
            }

            if (filter_listrecites.isEmpty()) {
                layout_empty_fav.setVisibility(View.VISIBLE);
            } else {
                layout_empty_fav.setVisibility(View.GONE);
                // The adapter keeps filter_listrecites by reference, which lets the delete branch
                // clear and refill this same list and then only call notifyDataSetChanged.
                mAdapter = new AdapterListFav(getActivity(), filter_listrecites, 0);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new AdapterListFav.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, AuthorClass authorClass, int pos, int button_status) {
                        App.increase_screen_clicks();
                        if (button_status == 1) {
                            List tempfav = new ArrayList<>();

                            if (FavQaryArray != null) {
                                // If the name is not in the array, favoriteQary keeps its old
                                // value and is saved unchanged; e.g. removing "a" from ["a","b"]
                                // stores ["b"].
                                if (Arrays.asList(FavQaryArray).contains(authorClass.ServerName)) {
                                    Collections.addAll(tempfav, FavQaryArray);
                                    tempfav.remove(authorClass.ServerName);
                                    favoriteQary = gson.toJson(tempfav);
                                }
                            }
                            savePreferences("favoriteQary", favoriteQary);

                            // Re-parsed before AutherList so the reloaded entries get fav flags
                            // matching the shortened array.
                            FavQaryArray = gson.fromJson(favoriteQary, String[].class);

                            try {
                                listrecites = AutherList(Raw_qary_list);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            filter_listrecites.clear();

                            // The reciters still in the favourites are kept, in saved order.
                            for (String serverName : FavQaryArray) {
                                for (AuthorClass reciter : listrecites) {
                                    if (reciter.ServerName.equals(serverName)) {
                                        filter_listrecites.add(reciter);
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            RecitersTabsActivity.update(1);
                        } else {
                            // The reciter is found by comparing the clicked view's txtRecitesName
                            // text with RealName; the break makes the first match win.
                            TextView name = view.findViewById(R.id.txtRecitesName);
                            for (AuthorClass reciter : listrecites) {
                                if (reciter.RealName.equals(name.getText())) {
                                    RecitesServer = reciter.ServerName;
                                    RecitesName = reciter.RealName;
                                    Web_link = reciter.Web_link;
                                    ImgUrl = reciter.ImgUrl;

                                    ListAya();

                                    break;
                                }
                            }

                        }
                    }
                });
            }

        }

        return rootView;
    }

    private void loadSavedPreferences() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        favoriteQary = sharedPreferences.getString("favoriteQary", null);
    }


    public final void load_qary_list() {
        AssetManager assetManager = getActivity().getAssets();
        InputStream inputStream;
        try {
            // The whole asset is read at once into a buffer sized by available(), and the sura
            // list is loaded only when this text is non-empty.
            inputStream = assetManager.open("qlist/qlist.txt");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            Raw_qary_list = new String(buffer);
            Raw_qary_list = Raw_qary_list.replace("/\n.*$/", "");

            if (!Raw_qary_list.isEmpty()) {
                load_sura_list();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void load_sura_list() {
        AssetManager assetManager = getActivity().getAssets();
        InputStream inputStream;
        try {
            inputStream = assetManager.open("qlist/slist.txt");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            Raw_sura_list = new String(buffer);
            Raw_sura_list = Raw_sura_list.replace("/\n.*$/", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * One reciter per line, split on commas: fields 0 to 3 go to AuthorClass with "1" or "0"
     * depending on whether field 0 is in FavQaryArray, then the icon path and an empty value. E.g.
     * "abc,x,y,z" gives icon path base + "abc/icon.jpg". A line with fewer than four fields throws
     * inside the try and is skipped.
     */
    public final ArrayList AutherList( String Raw_qary_list) throws IOException {
        AutherListInfo.clear();

        BufferedReader br = new BufferedReader(new StringReader(Raw_qary_list));
        String line_qary;

        String icon_path = "";

        while ((line_qary = br.readLine()) != null) {
            try {
                String[] qary_info = line_qary.split(",");

                icon_path = getQuranBaseDirectory(getActivity()) + qary_info[0] + "/icon.jpg";
                if (FavQaryArray != null && Arrays.asList(FavQaryArray).contains(qary_info[0])) {
                    AutherListInfo.add(new AuthorClass(qary_info[0], qary_info[1], qary_info[2], qary_info[3], "1", icon_path, ""));
                } else {
                    AutherListInfo.add(new AuthorClass(qary_info[0], qary_info[1], qary_info[2], qary_info[3], "0", icon_path, ""));
                }
            } catch (Exception e) {
            }
        }

        return AutherListInfo;
    }

    private void savePreferences(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the new value is stored before the list is rebuilt.
        editor.commit();
    }

    public void ListAya() {
        try {
            // At least two characters are required, so the initial empty RecitesServer never
            // starts the activity; any exception while building or starting the intent is dropped.
            if (RecitesServer.length() > 1) {
                Intent intent = new Intent(getActivity(), QuranSuraActivity.class);
                Bundle b = new Bundle();
                b.putString("RecitesServer", RecitesServer);
                b.putString("RecitesName", RecitesName);
                b.putString("Web_link", Web_link);
                b.putString("ImgUrl", ImgUrl);
                intent.putExtras(b);
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    private String getQuranBaseDirectory(Context context) {
        String directory = null;

        // From API 30 the app-specific external files directory is used; if that call throws, for
        // instance when getExternalFilesDir returns null and toString is called on it, the
        // application context is asked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                directory = context.getExternalFilesDir(null).toString();
            }catch (Exception e){
                directory = String.valueOf(getActivity().getApplicationContext().getExternalFilesDir(""));
            }
            directory+="/quran_online/";
        } else {
            String customLocation = getAppCustomLocation();
            // Below API 30 the custom location is dropped only when storage is not mounted and it
            // is null, equal to the storage root, or a package path with no app-specific external
            // directory; the method then returns null.
            if (!isSDCardMounted() &&
                    (customLocation == null ||
                            customLocation.equals(Environment.getExternalStorageDirectory().getAbsolutePath()) ||
                            (customLocation.contains("com.allevia.ajamy") && context.getExternalFilesDir(null) == null))) {
                customLocation = null;
            }

            if (customLocation != null) {
                // A separator is added only when missing, so "/mnt/x" and "/mnt/x/" both lead to
                // "/mnt/x/" followed by the fixed sub-folder path.
                if (!customLocation.endsWith(File.separator)) {
                    directory = customLocation + File.separator + "Muslim_Pro/quran_online/";
                }
                else {
                    directory = customLocation + "Muslim_Pro/quran_online/";
                }
            }
        }
        return directory;
    }

    private String getAppCustomLocation() {

        SharedPreferences settings = getActivity().getSharedPreferences("com.allevia.quran.per_installation", android.content.Context.MODE_PRIVATE);

        // Falls back to the external storage root when appLocation was never stored in the
        // per-installation preferences.
        return settings.getString("appLocation", getDefaultLocation());
    }
    private String getDefaultLocation() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    private boolean isSDCardMounted() {
        // True only for MEDIA_MOUNTED; storage mounted read-only reports a different state and
        // counts as not mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
