/*
 * Displays the reciters listed in a bundled asset file, lets the user toggle favourites, narrows
 * the list from either a text box or a menu SearchView, and opens QuranSuraActivity for the tapped
 * reciter. onCreateView reads the saved favourites JSON, parses it into FavQaryArray, loads the
 * asset text into Raw_qary_list and turns it into AuthorClass rows through AutherList. AutherList
 * depends on FavQaryArray to set each row's favourite flag, so preferences must be loaded before
 * the list is built. All three click handlers share listrecites, FavQaryArray, favoriteQary and
 * mAdapter. After each favourite toggle, the handlers save the JSON, re-parse it and rebuild the
 * rows so the flags stay current.
 */
package com.allevia.quran.lestining;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.Locale;

public class FragmentTabsReciters extends Fragment {
    public EditText searchView_Text;
    /**
     * Default shared preferences, assigned in loadSavedPreferences; savePreferences uses it, so
     * loading must happen first.
     */
    public SharedPreferences sharedPreferences;
    public SearchView searchView;
    public Menu myMenu;

    /**
     * Replaced with a new adapter on every filter change, so it always refers to whatever adapter
     * recyclerView currently shows.
     */
    public AdapterListReciters mAdapter;
    /**
     * Matched against the request code in onRequestPermissionsResult.
     */
    public final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * A single list that AutherList clears, refills and returns, so after every rebuild
     * listrecites points to this same object, and any adapter built on it sees the new rows.
     */
    public final ArrayList AutherListInfo = new ArrayList();
    public ArrayList listrecites = new ArrayList();
    public String RecitesServer = "";
    public String RecitesName = "";
    public RecyclerView recyclerView;
    /**
     * JSON array of favourite server names as stored under the key favoriteQary; null until
     * something has been saved.
     */
    public String favoriteQary;
    public Gson gson;
    public String Web_link = "";
    public String ImgUrl = "";
    /**
     * Whole text of the reciters asset; it stays empty if reading fails, and in that case the list
     * is never built.
     */
    public String Raw_qary_list = "";
    /**
     * Parsed form of favoriteQary, used for membership checks; null when no favourites were ever
     * saved.
     */
    public String[] FavQaryArray;

    public static FragmentTabsReciters newInstance() {
        return new FragmentTabsReciters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_reciters, container, false);

        setHasOptionsMenu(true);

        searchView_Text = rootView.findViewById(R.id.simpleSearchView);

        // Must run before the Gson parse below so that favoriteQary holds the stored value.
        loadSavedPreferences();
        gson = new Gson();
        // Gson returns null for a null string, so a first run leaves FavQaryArray null, while a
        // stored value such as ["a","b"] gives a two-element array.
        FavQaryArray = gson.fromJson(this.favoriteQary, String[].class);
        load_qary_list();
        if (!Raw_qary_list.isEmpty()) {
            try {
                // The assignment makes listrecites an alias of AutherListInfo, which the adapter
                // created below also holds.
                listrecites = AutherList(Raw_qary_list);
                recyclerView = rootView.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setHasFixedSize(true);
                mAdapter = new AdapterListReciters(getActivity(), listrecites);
                recyclerView.setAdapter(mAdapter);

                // This listener is attached only to the unfiltered adapter; each filter path
                // attaches its own copy to the adapter it creates.
                mAdapter.setOnItemClickListener(new AdapterListReciters.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, AuthorClass obj, int position, int vid) {
                        App.increase_screen_clicks();
                        // vid 1 toggles the favourite state of the row's server name; any other
                        // value opens the reciter.
                        if (vid == 1) {
                            List<String> myFavArray = new ArrayList<>();
                            // Toggle rule: if the name is present it is removed, otherwise it is
                            // appended. For example, ["a","b"] tapped on b becomes ["a"], and a
                            // null array tapped on c becomes ["c"].
                            if (FavQaryArray != null && Arrays.asList(FavQaryArray).contains(obj.ServerName)) {
                                Collections.addAll(myFavArray, FavQaryArray);
                                // List.remove(Object) drops only the first matching entry.
                                myFavArray.remove(obj.ServerName);
                                favoriteQary = gson.toJson(myFavArray);
                            } else {
                                if (FavQaryArray != null) {
                                    Collections.addAll(myFavArray, FavQaryArray);
                                    myFavArray.add(obj.ServerName);
                                    favoriteQary = gson.toJson(myFavArray);
                                } else {
                                    myFavArray.add(obj.ServerName);
                                    favoriteQary = gson.toJson(myFavArray);
                                }
                            }
                            savePreferences("favoriteQary", favoriteQary);
                            // Re-parsing keeps FavQaryArray consistent with the JSON just saved,
                            // and AutherList reads it when setting the flags.
                            FavQaryArray = gson.fromJson(favoriteQary, String[].class);
                            try {
                                // AutherList refills the same list object the adapter holds, so
                                // notifyDataSetChanged below is enough to show the new flags.
                                listrecites = AutherList(Raw_qary_list);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mAdapter.notifyDataSetChanged();
                            RecitersTabsActivity.update(0);
                        } else {
                            // The row is matched by the name shown in its txtRecitesName view, and
                            // only the first matching entry is opened.
                            TextView txtRecitesName = view.findViewById(R.id.txtRecitesName);
                            for (Object listrecite : listrecites) {
                                AuthorClass itemToAdd = (AuthorClass) listrecite;

                                if (itemToAdd.RealName.equals(txtRecitesName.getText())) {
                                    RecitesServer = itemToAdd.ServerName;
                                    RecitesName = itemToAdd.RealName;
                                    Web_link = itemToAdd.Web_link;
                                    ImgUrl = itemToAdd.ImgUrl;
                                    ListAya();
                                    break;
                                }
                            }
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        define_searchview();
        return rootView;
    }

    private void define_searchview() {
        // filter the reciters list as the user types in the search box
        searchView_Text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // collect the reciters whose name matches the typed text
                ArrayList<AuthorClass> listrecitestemp = new ArrayList<>();
                // An empty query matches every row because contains("") is true; RealName is
                // matched case-sensitively and EnglishName case-insensitively using English locale
                // rules.
                for (Object listrecite : listrecites) {
                    AuthorClass item = (AuthorClass) listrecite;
                    if (item.RealName.contains(arg0) || item.EnglishName.toLowerCase(Locale.ENGLISH).contains(arg0.toString().toLowerCase(Locale.ENGLISH))) {
                        listrecitestemp.add(item);
                    }
                }
                // below line is to set adapter to our recycler view.
                mAdapter = new AdapterListReciters(getActivity(), listrecitestemp);
                recyclerView.setAdapter(mAdapter);
                // The new adapter has no listener yet, so the click handling is registered again
                // on every keystroke.
                mAdapter.setOnItemClickListener(new AdapterListReciters.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, AuthorClass obj, int position, int vid) {
                        App.increase_screen_clicks();
                        if (vid == 1) {
                            List<String> myFavArray = new ArrayList<>();
                            if (FavQaryArray != null && Arrays.asList(FavQaryArray).contains(obj.ServerName)) {
                                Collections.addAll(myFavArray, FavQaryArray);
                                myFavArray.remove(obj.ServerName);
                                favoriteQary = gson.toJson(myFavArray);
                                // This path saves inside each branch, while the other two handlers
                                // save once after the branches; the outcome is the same.
                                savePreferences("favoriteQary", favoriteQary);
                            } else {
                                if (FavQaryArray != null) {
                                    Collections.addAll(myFavArray, FavQaryArray);
                                    myFavArray.add(obj.ServerName);
                                    favoriteQary = gson.toJson(myFavArray);
                                    savePreferences("favoriteQary", favoriteQary);
                                } else {
                                    myFavArray.add(obj.ServerName);
                                    favoriteQary = gson.toJson(myFavArray);
                                    savePreferences("favoriteQary", favoriteQary);
                                }
                            }

                            FavQaryArray = gson.fromJson(favoriteQary, String[].class);
                            try {
                                listrecites = AutherList(Raw_qary_list);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The adapter holds listrecitestemp, so clearing and refilling that
                            // list in place, rather than replacing it, is what lets
                            // notifyDataSetChanged show the fresh flags.
                            listrecitestemp.clear();
                            for (Object listrecite : listrecites) {
                                AuthorClass itemToAdd = (AuthorClass) listrecite;
                                // arg0 is the text captured when this adapter was created, so the
                                // refill repeats the filter as it was applied then.
                                if (itemToAdd.RealName.contains(arg0) || itemToAdd.EnglishName.toLowerCase(Locale.ENGLISH).contains(arg0.toString().toLowerCase(Locale.ENGLISH))) {
                                    listrecitestemp.add(itemToAdd);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            RecitersTabsActivity.update(0);
                        } else {
                            TextView txtRecitesName = view.findViewById(R.id.txtRecitesName);
                            for (Object listrecite : listrecites) {
                                AuthorClass itemToAdd = (AuthorClass) listrecite;

                                if (itemToAdd.RealName.equals(txtRecitesName.getText())) {
                                    RecitesServer = itemToAdd.ServerName;
                                    RecitesName = itemToAdd.RealName;
                                    Web_link = itemToAdd.Web_link;
                                    ImgUrl = itemToAdd.ImgUrl;
                                    ListAya();
                                    break;
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * Starts QuranSuraActivity with the four fields chosen by a click handler; it does nothing
     * unless RecitesServer is longer than one character.
     */
    public void ListAya() {
        try {
            // The empty initial value, or a one-character name, skips the launch.
            if (RecitesServer.length() > 1) {
                Intent intent = new Intent(getActivity(), QuranSuraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("RecitesServer", RecitesServer);
                bundle.putString("RecitesName", RecitesName);
                bundle.putString("Web_link", Web_link);
                bundle.putString("ImgUrl", ImgUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu reference is kept in myMenu; the SearchView comes from the search item's action
        // view.
        inflater.inflate(R.menu.menu_recites_name, menu);
        myMenu = menu;
        /**  Search in items*/
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // A second filter path that works like the text box watcher but reacts to the toolbar
        // SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false means the submit is not handled here, so SearchView's default
                // submit action runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                ArrayList<AuthorClass> listrecitestemp = new ArrayList<>();
                for (Object listrecite : listrecites) {
                    AuthorClass itemToAdd = (AuthorClass) listrecite;

                    // Unlike the text box path, toLowerCase here uses the device's default locale.
                    if (itemToAdd.RealName.contains(newText) || itemToAdd.EnglishName.toLowerCase().contains(newText.toLowerCase())) {
                        listrecitestemp.add(itemToAdd);
                    }
                }
                mAdapter = new AdapterListReciters(getActivity(), listrecitestemp);
                recyclerView.setAdapter(mAdapter);
                // The same favourite-toggle and open logic as the other handlers, attached to this
                // filtered adapter.
                mAdapter.setOnItemClickListener(new AdapterListReciters.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, AuthorClass obj, int position, int vid) {
                        App.increase_screen_clicks();
                        if (vid == 1) {
                            List<String> myFavArray = new ArrayList<>();
                            if (FavQaryArray != null && Arrays.asList(FavQaryArray).contains(obj.ServerName)) {
                                Collections.addAll(myFavArray, FavQaryArray);
                                myFavArray.remove(obj.ServerName);
                                favoriteQary = gson.toJson(myFavArray);
                            } else {
                                if (FavQaryArray != null) {
                                    Collections.addAll(myFavArray, FavQaryArray);
                                    myFavArray.add(obj.ServerName);
                                    favoriteQary = gson.toJson(myFavArray);
                                } else {
                                    myFavArray.add(obj.ServerName);
                                    favoriteQary = gson.toJson(myFavArray);
                                }
                            }
                            savePreferences("favoriteQary", favoriteQary);
                            FavQaryArray = gson.fromJson(favoriteQary, String[].class);
                            try {
                                listrecites = AutherList(Raw_qary_list);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Refilling the filtered list in place keeps the adapter's list
                            // object, with the current query reapplied.
                            listrecitestemp.clear();
                            for (Object listrecite : listrecites) {
                                AuthorClass itemToAdd = (AuthorClass) listrecite;
                                if (itemToAdd.RealName.contains(newText) || itemToAdd.EnglishName.toLowerCase().contains(newText.toLowerCase())) {
                                    listrecitestemp.add(itemToAdd);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            RecitersTabsActivity.update(0);
                        } else {
                            TextView txtRecitesName = view.findViewById(R.id.txtRecitesName);
                            for (Object listrecite : listrecites) {
                                AuthorClass itemToAdd = (AuthorClass) listrecite;

                                if (itemToAdd.RealName.equals(txtRecitesName.getText())) {
                                    RecitesServer = itemToAdd.ServerName;
                                    RecitesName = itemToAdd.RealName;
                                    Web_link = itemToAdd.Web_link;
                                    ImgUrl = itemToAdd.ImgUrl;
                                    ListAya();
                                    break;
                                }
                            }
                        }
                    }
                });
                // Returning false leaves any default SearchView behaviour for query changes in
                // effect.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * commit writes synchronously and its boolean result is ignored; the caller re-parses its
     * in-memory JSON rather than reading back from preferences.
     */
    private void savePreferences(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void loadSavedPreferences() {
        // create a Shared Preference instance
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // fetch the key value
        this.favoriteQary = sharedPreferences.getString("favoriteQary", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Granted or denied, the outcome is the same: ListAya runs with the fields already
                // set.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    ListAya();
                } else {
                    // Permission Denied
                    ListAya();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Reads the entire asset into Raw_qary_list; on an IOException the field keeps its previous
     * value.
     */
    private void load_qary_list() {
        String json = null;
        AssetManager assets = getActivity().getAssets();
        try {
            InputStream is = assets.open("qlist/qlist.txt");
            // The buffer is sized by available() and filled with a single read call, so the whole
            // asset is expected to arrive in one read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decoded with the platform's default charset.
            json = new String(buffer);
            // String.replace matches its argument as literal text, not as a pattern, so only that
            // exact character sequence is removed.
            json = json.replace("/\n.*$/", "");
            Raw_qary_list = json;

        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds one AuthorClass per line of a_list, setting the favourite flag and the local icon and
     * folder paths, and returns the shared AutherListInfo instance.
     */
    private ArrayList AutherList(String a_list) throws IOException {
        // Clearing the shared list, rather than allocating a new one, changes what any adapter
        // built on it sees as soon as it is refilled.
        AutherListInfo.clear();
        BufferedReader buf = new BufferedReader(new StringReader(a_list));
        String line;
        String str = "";
        // Resolved once per call and used as a prefix for every row's folder, as base plus field
        // 0.
        String QuranDefualtLocation = getQuranBaseDirectory(getActivity());
        while ((line = buf.readLine()) != null) {
            // A line with fewer than four comma-separated fields throws on the array index, is
            // caught below and is skipped silently.
            try {
                // A line like x,y,z,w yields four fields; field 0 is the folder name and is also
                // the value compared against the favourite list.
                String[] SplitQuran_info = line.split(",");
                str = "";
                // The icon path is set only when icon.jpg already exists in that folder; otherwise
                // it stays empty.
                if (new File(QuranDefualtLocation + SplitQuran_info[0] + "/" + "icon.jpg").exists()) {
                    str = QuranDefualtLocation + SplitQuran_info[0] + "/" + "icon.jpg";
                }
                // "1" marks a row whose field 0 appears in FavQaryArray, and "0" marks every other
                // row, including all rows when FavQaryArray is null.
                if (FavQaryArray != null && Arrays.asList(FavQaryArray).contains(SplitQuran_info[0])) {
                    AutherListInfo.add(new AuthorClass(SplitQuran_info[0], SplitQuran_info[1], SplitQuran_info[2], SplitQuran_info[3], "1", str, QuranDefualtLocation + SplitQuran_info[0]));
                } else {
                    AutherListInfo.add(new AuthorClass(SplitQuran_info[0], SplitQuran_info[1], SplitQuran_info[2], SplitQuran_info[3], "0", str, QuranDefualtLocation + SplitQuran_info[0]));
                }
            } catch (Exception e) {
            }
        }
        return AutherListInfo;
    }

    /**
     * Chooses the folder that holds per-reciter data; it returns a path ending in a separator, or
     * null on older releases when no usable storage is found.
     */
    private String getQuranBaseDirectory(Context context) {
        String db_Path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API level 30).
            try {
                // On API 30 and above, the app-specific external files directory is used.
                db_Path = context.getExternalFilesDir(null).toString() + "/";
            } catch (Exception e) {
                // Reached if the call above throws, for example when getExternalFilesDir returns
                // null and toString fails.
                db_Path = getActivity().getExternalFilesDir("") + "/";
            }
        } else {
            // Below API 30, the user-chosen location is used, defaulting to the external storage
            // root.
            db_Path = getAppCustomLocation();
            // The location is dropped only when the SD card is not mounted and the path is null,
            // equals the storage root, or contains the app's package name while no external files
            // directory exists.
            if (!isSDCardMounted() && (db_Path == null || db_Path.equals(Environment.getExternalStorageDirectory().getAbsolutePath()) || (db_Path.contains("com.allevia.ajamy") && context.getExternalFilesDir(null) == null)))
                db_Path = null;
            if (db_Path != null) {
                // Adds a trailing separator so the fixed subfolders append cleanly; for example,
                // /x becomes /x/ before the suffix.
                if (!db_Path.endsWith(File.separator)) db_Path += File.separator;
                db_Path = db_Path + "Muslim_Pro/" + "quran_online/";
            }
        }
        return db_Path;
    }

    private String getAppCustomLocation() {
        SharedPreferences pref = getActivity().getSharedPreferences("com.allevia.quran.per_installation", Context.MODE_PRIVATE);
        // Read from the per-installation preferences file; if appLocation is unset, the external
        // storage root is used.
        return pref.getString("appLocation", getDefaultLocation());
    }

    private String getDefaultLocation() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED; a read-only mount does
     * not count.
     */
    private boolean isSDCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
