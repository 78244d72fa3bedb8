/*
 * Application class that holds process-wide static flags and ad-unit strings, and checks at
 * startup that the packaged asset data/ac.dat matches this install. onCreate starts a background
 * thread that loads the asset's comma-separated lines into the static strings and compares each
 * one with an expected prefix. Each mismatch is reported to Firebase Analytics and to a URL built
 * by h.coco, which JsonTask_asset_problem fetches. onCreate also installs the Play Services
 * security provider and initializes a TLSv1.2 SSLContext. The private static flags change only
 * through the paired setter methods in this class.
 */
package com.allevia.quran;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.allevia.quran.util.h;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;

import javax.net.ssl.SSLContext;

import timber.log.Timber;

public class App extends Application {
    /**
     * Starts false and is changed only by activityResumed and activityPaused.
     */
    private static boolean activityVisible;
    private String real_package = "";
    /**
     * Can only go from false to true here; no method in this class resets it.
     */
    private static boolean d_working;


    private static boolean b_offline_working = false;

    private static int screen_clicks;

    /**
     * A plain, unsynchronized increment of a static counter.
     */
    public static void increase_screen_clicks() {
        screen_clicks++;
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static boolean isd_working() {
        return d_working;
    }

    public static void Set_d_working() {
        d_working = true;
    }

    public static boolean isB_offline_working() {
        return b_offline_working;
    }

    public static void B_offline_working_true() {
        b_offline_working = true;
    }

    public static void B_offline_working_false() {
        b_offline_working = false;
    }

    private static boolean b_online_working = false;

    public static boolean isB_online_working() {
        return b_online_working;
    }

    public static void B_online_working_true() {
        b_online_working = true;
    }

    public static void B_online_working_false() {
        b_online_working = false;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * Returns true whenever getActiveNetworkInfo gives a non-null value, without checking that
     * network's connection state; a null manager or any exception yields false.
     */
    public static boolean isConnected(Context context) {
        boolean connected = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            Objects.requireNonNull(cm);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null;
        } catch (Exception ignored) {
        }
        return connected;
    }

    /**
     * These stay empty until the background thread in Read_a_u fills them, so code that reads them
     * before that thread finishes sees empty strings.
     */
    public static String b1 = "";
    public static String b2 = "";
    public static String b3 = "";
    public static String nv1 = "";
    public static String nv2 = "";
    public static String nv3 = "";
    public static String int1 = "";

    public static String nv_online1 = "";
    public static String nv_online2 = "";
    public static String nv_online3 = "";


    @Override
    public void onCreate() {

        Timber.tag("a_testing").e("app on create");

        super.onCreate();
        // Read the ad units and the real package name from the assets
        Read_a_u();

        try {
            // Android Security Provider Installer
            ProviderInstaller.installIfNeeded(getApplicationContext());
            // TLS 1.2 Protocol
            SSLContext sslContext;
            // A failure in either the provider install or the SSLContext setup only prints a stack
            // trace, and startup continues.
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);


            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException |
                 NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }


        Timber.tag("a_testing").e("app end of on create");


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which comes before onCreate, so classes in secondary dex
        // files can be loaded by then.
        MultiDex.install(this);
    }

    private void Read_a_u() {
        //run thread
        new Thread(() -> {
            read_asset_ad();

            // Each of the ten strings is checked in turn after read_asset_ad returns on the same
            // thread; an empty value or one lacking the prefix sends its own report carrying the
            // key name and the value.
            if (b1.isEmpty() || !b1.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_adunit__b1_" + b1 + "&vers=1.14.191", getPackageName());
            }
            if (b2.isEmpty() || !b2.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_adunit__b2_" + b2 + "&vers=1.14.191", getPackageName());
            }

            if (b3.isEmpty() || !b3.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_adunit__b3_" + b3 + "&vers=1.14.191", getPackageName());
            }

            if (nv1.isEmpty() || !nv1.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_adunit__nv1_" + nv1 + "&vers=1.14.191", getPackageName());
            }
            if (nv2.isEmpty() || !nv2.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_adunit__nv2_" + nv2 + "&vers=1.14.191", getPackageName());
            }

            if (nv3.isEmpty() || !nv3.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_nv3_" + nv3 + "&vers=1.14.191", getPackageName());
            }
            if (int1.isEmpty() || !int1.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_int1_" + int1 + "&vers=1.14.191", getPackageName());
            }

            if (nv_online1.isEmpty() || !nv_online1.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_nv_online1_" + nv_online1 + "&vers=1.14.191", getPackageName());
            }
            if (nv_online2.isEmpty() || !nv_online2.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_nv_online2_" + nv_online2 + "&vers=1.14.191", getPackageName());
            }
            if (nv_online3.isEmpty() || !nv_online3.startsWith("ca-app-pub-0000000000000000")) {
                send_asset_problem(real_package + "_nv_online3_" + nv_online3 + "&vers=1.14.191", getPackageName());
            }

        }).start();

    }

    private void read_asset_ad() {
        ArrayList<String> ad_units = new ArrayList<>();
        try {
            // Collects one entry per line; an IOException leaves the list with whatever lines were
            // read, possibly none.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("data/ac.dat")));
            String line = reader.readLine();
            while (line != null) {
                ad_units.add(line);
                line = reader.readLine();
            }
            reader.close();
        } catch (IOException ignored) {
        }
        // The first field of the first line is the expected package suffix; if no line was read,
        // get(0) throws on this background thread.
        String[] first = ad_units.get(0).split(",");

        // Compares that field with the package name from character index 14 onward; a mismatch
        // sends a report carrying both names.
        boolean package_result = first[0].equals(getPackageName().substring(14));
        real_package = first[0];
        if (!package_result) {
            String info = first[0] + "&fspkg=" + getPackageName() + "&vers=1.14.191";
            Timber.tag("a_testing").e(" not found info is: " + info);

            new JsonTask_asset_problem().execute(h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBaxqdlbHNvZnQuY29tL3BhY2thZ2VzL2NoZWNrX3dyb25nX3Bja2cucGhwP3VzZXJuYW1lPWF0ZWZfZmFyb3VrJnBhc3N3b3JkPWpuaHloVWpoODlJaiZybHBrZz0=Cjkmb.com:9030")+info);
        }

        int found_adunits = 0;

        // Each line is "key,value"; a recognized key stores h.coco(value) and counts one, while
        // any other first field, including the first line's package entry, falls to default.
        for (String ad_unit : ad_units) {
            String[] split = ad_unit.split(",");

            switch (split[0]) {
                case "b1":
                    b1 = h.coco(split[1]);
                    found_adunits++;
                    break;
                case "b2":
                    b2 = h.coco(split[1]);
                    found_adunits++;
                    break;
                case "b3":
                    b3 = h.coco(split[1]);
                    found_adunits++;
                    break;
                case "nv1":
                    nv1 = h.coco(split[1]);
                    found_adunits++;
                    break;
                case "nv2":
                    nv2 = h.coco(split[1]);
                    found_adunits++;
                    break;

                case "nv3":
                    nv3 = h.coco(split[1]);
                    found_adunits++;
                    break;
                case "int1":
                    int1 = h.coco(split[1]);
                    found_adunits++;
                    break;
                case "nv_online1":
                    nv_online1 = h.coco(split[1]);
                    found_adunits++;
                    break;
                case "nv_online2":
                    nv_online2 = h.coco(split[1]);
                    found_adunits++;
                    break;
                case "nv_online3":
                    nv_online3 = h.coco(split[1]);
                    found_adunits++;
                    break;
                default:
                    break;
            }

        }
        // Counts matches rather than distinct keys, so a file with b1 twice and no nv3 still
        // reaches 10 and sends no report here.
        if (found_adunits != 10) {
            String info = first[0] + "&fspkg=" + getPackageName() + "&vers=1.14.191";

            info = info + "expected_adsunits_10_found_adunit_is_" + found_adunits;

            send_asset_problem(info, getPackageName());
        }
    }

    /**
     * A Firebase logging failure is ignored, and the network report below is still sent.
     */
    private void send_asset_problem(String info, String packageName) {

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("assets", info + " " + packageName);
            mFirebaseAnalytics.logEvent("assets_error", bundle);
        } catch (Exception ignored) {
        }

        // The report text and the fspkg parameter are appended directly after the h.coco result to
        // form the request URL.
        String url = h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBaxqdlbHNvZnQuY29tL3BhY2thZ2VzL2NoZWNrX3dyb25nX3Bja2cucGhwP3VzZXJuYW1lPWF0ZWZfZmFyb3VrJnBhc3N3b3JkPWpuaHloVWpoODlJaiZybHBrZz0=Cjkmb.com:9030")
                + info + "&fspkg=" + getPackageName();

        Timber.tag("a_testing").e("send asset problem packagename: " + packageName);
        Timber.tag("a_testing").e("send asset problem info is: " + info);
        Timber.tag("a_testing").e("send asset problem url is: " + url);

        new JsonTask_asset_problem().execute(url);
    }

    private class JsonTask_asset_problem extends AsyncTask<String, String, ArrayList> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Opens a GET connection and obtains the input stream but reads nothing from it; any
         * exception is ignored and the result is always null.
         */
        protected ArrayList doInBackground(String... params) {
            try {
                ArrayList<Ayah_info> ayah_infos = new ArrayList<>();
                URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setUseCaches(false);
                InputStream stream = urlConnection.getInputStream();
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(ArrayList result) {
            super.onPostExecute(result);
            try {
                // One second after the request finishes, whether it succeeded or failed, the
                // posted Runnable throws a RuntimeException on the main thread; the surrounding
                // try covers only the posting, not that later throw.
                new Handler().postDelayed(() -> {
                    throw new RuntimeException("");
                }, 1000);
            } catch (Exception ignored) {
            }
        }
    }

}
