/*
 * Shows the stored hadith of the day in an activity and lets the user resize its text, translate
 * it and share it. onCreate applies the saved language, inflates the layout, starts ads, wires the
 * widgets in init_buttons and then fills them from preferences in loadSavedPreferences; that order
 * matters because the listeners and views must exist before the seek bar is moved. A language
 * button builds a request URL from the stored Arabic message and runs JsonTask_translate, whose
 * result lands in the translation card and opens the translate section. The font size lives in
 * PreferenceUtil and is kept in step with the seek bar, whose progress is three times the size in
 * sp.
 */
package com.allevia.quran;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.allevia.ajamy.R;
import com.allevia.quran.common.PreferenceUtil;
import com.allevia.quran.faq.ViewAnimation;
import com.allevia.quran.util.h;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Activity whose fields are shared between the click listeners, the translation task and the
 * preference loader; init_buttons must have run before any of them touch the views.
 */
public class HadithToday extends AppCompatActivity {

    public ClassAds classAds;
    public SharedPreferences sharedPreferences;
    /**
     * Only saved_hadith_message has an initializer; saved_hadith_title stays null until
     * loadSavedPreferences reads it, and both hold the untranslated text that sharing and
     * translation use.
     */
    public String saved_hadith_title, saved_hadith_message = "";
    public TextView hadith_message,hadith_translated_message,hadith_title;
    public ImageButton bt_toggle_font_size,bt_toggle_font_translate;
    public Button bt_hide_font_size;
    public View lyt_expand_font_size,lyt_expand_translate;
    public ScrollView scroll_view_hadith_today;

    public CardView hadith_translation_card;
    public LottieAnimationView hadith_googl_translate;

    public AppCompatSeekBar hdith_today_seekbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the resources used to inflate the layout already carry the
        // chosen language and layout direction.
        refreshLocale(this,true);
        super.onCreate(savedInstanceState);
        {
            setContentView(R.layout.activity_hadith_today);

            classAds = new ClassAds();
            // The three App values are passed through unchanged; what ClassAds does with them is
            // decided there.
            classAds.mobileAds(this,false, App.nv_online1, App.nv_online2, App.nv_online3);

            init_buttons();
            Tools.setSystemBarColor(this);
            // Comes last because it writes into the views that init_buttons looked up and moves
            // the seek bar whose listener is attached there.
            loadSavedPreferences();
        }
    }

    private void init_buttons() {
        hadith_translation_card = findViewById(R.id.hadith_translation_card);
        hadith_title = findViewById(R.id.hadith_title);
        hadith_message = findViewById(R.id.hadith_message);
        hadith_translated_message = findViewById(R.id.hadith_translated_message);

        ImageView bt_back =findViewById(R.id.hadith_of_today_back);
        Button bt_share = findViewById(R.id.hadith_share);
        Button bt_translate_en = findViewById(R.id.hadith_translate_en);
        Button bt_translate_fr = findViewById(R.id.hadith_translate_fr);
        Button bt_translate_es = findViewById(R.id.hadith_translate_es);
        Button bt_translate_ru = findViewById(R.id.hadith_translate_ru);
        Button bt_translate_ur = findViewById(R.id.hadith_translate_ur);
        Button bt_translate_ind = findViewById(R.id.hadith_translate_ind);

        hdith_today_seekbar = findViewById(R.id.hdith_today_seekbar);
        hadith_googl_translate = findViewById(R.id.hadith_googl_translate);
        scroll_view_hadith_today = findViewById(R.id.scroll_view_hadith_today);
        bt_toggle_font_size = findViewById(R.id.bt_toggle_font_size);
        bt_hide_font_size = findViewById(R.id.bt_hide_font_size);
        lyt_expand_font_size = findViewById(R.id.lyt_expand_font_size);
        // Both collapsible sections start hidden, and toggleArrow treats a rotation of 0 as
        // collapsed, so the arrow buttons and these sections begin in matching states.
        lyt_expand_font_size.setVisibility(View.GONE);
        bt_toggle_font_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionFontSize(bt_toggle_font_size);
            }
        });
        bt_hide_font_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hide button toggles through the arrow button rather than itself, so the
                // arrow's rotation stays the single record of whether the section is open.
                toggleSectionFontSize(bt_toggle_font_size);
            }
        });

        bt_toggle_font_translate = findViewById(R.id.bt_toggle_font_translate);
        lyt_expand_translate = findViewById(R.id.lyt_expand_translate);
        lyt_expand_translate.setVisibility(View.GONE);
        bt_toggle_font_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionTranslate(bt_toggle_font_translate);
            }
        });
        hdith_today_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is three times the size in sp: progress 54 gives 18sp and progress 55
                // gives about 18.33sp, applied to both the Arabic and the translated text.
                hadith_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress/3.0f);
                hadith_translated_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress/3.0f);
                // fromUser is ignored, so programmatic moves made by loadSavedPreferences also
                // write here; integer division stores 18 for both 54 and 55.
                saved_hadith_font_size(progress/3);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seek) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seek) {

            }
        });


        //back
        bt_back.setOnClickListener(view-> finish());
        bt_share.setOnClickListener((View view) ->{

            // A language button pressed without a network, or a failed translation, writes the
            // no-connection or translation_problem string into the translation card; the stored
            // hadith is then shared alone. Otherwise the shown hadith and the translation card
            // text are shared together.
            if (hadith_translated_message.getText().toString().equals(getString(R.string.no_internet_connection))
                    || hadith_translated_message.getText().toString().equals(getString(R.string.translation_problem))) ////localized version
                onshare_message_only(HadithToday.this, saved_hadith_message, saved_hadith_title); ////without translation
            else onshare_message_only(HadithToday.this, hadith_message.getText().toString()       ////show translation + hadith from internet
                        + "\n" + hadith_translated_message.getText(), saved_hadith_title);
        });

        bt_translate_en.setOnClickListener((View view4) -> {
            hadith_translation_card.setVisibility(View.VISIBLE);
            //Check if No Internet Connection
            if (!App.isConnected(HadithToday.this)){
                hadith_translated_message.setText(getString(R.string.no_internet_connection)); ////localized version
                return;
            }
            // If encoding fails the message stays empty and the request is still sent with no
            // source text.
            String encodedMessage = "";
            try {
                encodedMessage = URLEncoder.encode(saved_hadith_message, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                // The request URL is the value h.coco returns, followed by the encoded message and
                // a tail naming Arabic as source and the button's language as target.
                String link=h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181");
                String tail="&sourcelanguage=ar&target=en";
                // A new task is created per tap, since an AsyncTask instance can be executed only
                // once.
                new JsonTask_translate().execute(link + encodedMessage + tail);
            } catch (IllegalArgumentException e) {
                // Only this English handler writes translation_problem when building the request
                // throws IllegalArgumentException; the other language handlers leave the card text
                // as it was.
                hadith_translated_message.setText(getString(R.string.translation_problem));
            }
        });

        // Same flow as the English button with target fr: the card is shown first so the
        // no-connection text is visible even when no request is sent.
        bt_translate_fr.setOnClickListener(view3 -> {
            hadith_translation_card.setVisibility(View.VISIBLE);
            //Check if No Internet Connection
            if (!App.isConnected(HadithToday.this)){
                hadith_translated_message.setText(getString(R.string.no_internet_connection));
                return;
            }
            String encodedMessage = "";
            try {
                encodedMessage = URLEncoder.encode(saved_hadith_message, "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                String link=h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181");
                String tail="&sourcelanguage=ar&target=fr";
                new JsonTask_translate().execute(link + encodedMessage + tail);
            } catch (IllegalArgumentException e) {
            }

        });

        // Same request flow with target es.
        bt_translate_es.setOnClickListener(view2 -> {
            hadith_translation_card.setVisibility(View.VISIBLE);
            //Check if No Internet Connection
            if (!App.isConnected(HadithToday.this)){
                hadith_translated_message.setText(getString(R.string.no_internet_connection));
                return;
            }
            String encodedMessage = "";
            try {
                encodedMessage = URLEncoder.encode(saved_hadith_message, "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                String link=h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181");
                String tail="&sourcelanguage=ar&target=es";
                new JsonTask_translate().execute(link + encodedMessage + tail);
            } catch (IllegalArgumentException e) {
            }

        });

        // Same request flow with target ru.
        bt_translate_ru.setOnClickListener(view1 -> {
            hadith_translation_card.setVisibility(View.VISIBLE);
            //Check if No Internet Connection
            if (!App.isConnected(HadithToday.this)){
                hadith_translated_message.setText(getString(R.string.no_internet_connection));
                return;
            }
            String encodedMessage = "";
            try {
                encodedMessage = URLEncoder.encode(saved_hadith_message, "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                String link=h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181");
                String tail="&sourcelanguage=ar&target=ru";
                new JsonTask_translate().execute(link + encodedMessage + tail);
            } catch (IllegalArgumentException e) {
            }

        });
                // Same request flow with target ur.
                bt_translate_ur.setOnClickListener(view1 -> {
            hadith_translation_card.setVisibility(View.VISIBLE);
            //Check if No Internet Connection
            if (!App.isConnected(HadithToday.this)){
                hadith_translated_message.setText(getString(R.string.no_internet_connection));
                return;
            }
            String encodedMessage = "";
            try {
                encodedMessage = URLEncoder.encode(saved_hadith_message, "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                String link=h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181");
                String tail="&sourcelanguage=ar&target=ur";
                new JsonTask_translate().execute(link + encodedMessage + tail);
            } catch (IllegalArgumentException e) {
            }

        });
        // Same request flow; this button sends the target code id.
        bt_translate_ind.setOnClickListener(view1 -> {
            hadith_translation_card.setVisibility(View.VISIBLE);
            //Check if No Internet Connection
            if (!App.isConnected(HadithToday.this)){
                hadith_translated_message.setText(getString(R.string.no_internet_connection));
                return;
            }
            String encodedMessage = "";
            try {
                encodedMessage = URLEncoder.encode(saved_hadith_message, "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                String link=h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181");
                String tail="&sourcelanguage=ar&target=id";
                new JsonTask_translate().execute(link + encodedMessage + tail);
            } catch (IllegalArgumentException e) {
            }

        });

    }

    /**
     * Stores the size in sp, not the seek bar progress, so readers multiply by three to get back
     * to progress.
     */
    public final void saved_hadith_font_size(int progress) {
        PreferenceUtil.setHadithFontSize(this, progress);
    }

    /**
     * Inner class so it can reach the activity's views; the pre and post steps run on the UI
     * thread and doInBackground on a worker thread.
     */
    public class JsonTask_translate extends AsyncTask<String, Void , String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            hadith_googl_translate.setVisibility(View.VISIBLE);
            // The loading animation replaces the Arabic text while the request runs; onPostExecute
            // reverses both on every path, including failure.
            hadith_message.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                // params[0] is the full URL built by a language button, message and tail already
                // appended.
                URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setUseCaches(false);
                // A non-success HTTP status makes getInputStream throw an IOException, which ends
                // in the null return below.
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer json = new StringBuffer();
                String line="";
                // Reads the whole body and appends a newline after each line, so the JSON parser
                // sees the same text split as sent.
                while ((line = bufferedReader.readLine()) != null) {
                    json.append(line).append("\n");
                }
                bufferedReader.close();
                return json.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on failure, closing the connection whether the body was read
                // or not.
                if (urlConnection != null) urlConnection.disconnect();
            }
            // Reached only after a caught exception; null tells onPostExecute to show
            // translation_problem.
            return null;
        }
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            hadith_googl_translate.setVisibility(View.GONE);
            hadith_message.setVisibility(View.VISIBLE);
            if (result == null) {
                hadith_translated_message.setText(getString(R.string.translation_problem));
                return;
            }
            try {
                JSONObject jsonObj = new JSONObject(result);
                // The body must be a JSON object with a string field named result; a missing field
                // or non-JSON body throws and falls to the catch below.
                String text = jsonObj.getString("result");
                String parts_texts = text;
                // Texts shorter than ten characters are treated as failed translations: a result
                // of "ok" (length 2) shows translation_problem instead.
                if(text.length()<10)
                    parts_texts=  getString(R.string.translation_problem);
                hadith_translated_message.setText(parts_texts);
                // Flips the translate section through its arrow: expands it when the arrow is at
                // rotation 0, otherwise collapses it.
                toggleSectionTranslate(bt_toggle_font_translate);
            }catch (Exception e){
                hadith_translated_message.setText(getString(R.string.translation_problem));
            }
        }
    }

    /**
     * Returns the stored size in sp; the float is used directly as a text size and times three as
     * seek bar progress.
     */
    public final float get_hadith_font_size() {
        return PreferenceUtil.getHadithFontSize(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, so the activity closes on back even if the superclass
        // handled the press another way.
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Ad release failures are swallowed and the reference is cleared, so a later onResume
            // skips the ad resume through its null check.
            if (classAds != null)   classAds.release_ads();
            classAds=null;
        } catch (Exception e) {
        }
        // Only requests a collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    public final void onshare_message_only(Context context, String message, String title) {

        // Appends the localized sharedBy string and a store link built from this app's package
        // name to whatever text the caller passes.
        message =  message +  "\n\n" +   getString(R.string.sharedBy) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();

        Intent i = new Intent(Intent.ACTION_SEND);
        // The flag on both intents lets the caller pass a non-activity context; the chooser, not
        // the send intent, is what actually starts.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT,title);
        i.putExtra(Intent.EXTRA_TEXT, message);
        Intent i2 = Intent.createChooser(i, context.getString(R.string.app_name));
        i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i2);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Paired with App.activityResumed in onResume so App can track whether this screen is in
        // the foreground.
        App.activityPaused();// On Pause notify the Application
    }
    @Override
    public void onResume() { // Called when the activity will start interacting with the user.
        App.activityResumed();
        super.onResume();
        // classAds is null only after onDestroy has run, so the check avoids resuming released
        // ads.
        if (classAds != null)    classAds.init_resume();
    }

    private void loadSavedPreferences() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String default_message = "عن أبي أمامة رضي الله عنه قال: سمعت رسول الله صلى الله عليه وسلم يقول :  اقرؤوا القرآن؛ فإنه يأتي يوم القيامة شفيعا لأصحابه.";
        String default_title = "اقرؤوا القرآن";
        // Missing keys fall back to the built-in Arabic message and title; the values are read
        // once here and not refreshed while the activity lives.
        saved_hadith_message = sharedPreferences.getString("saved_hadith_message", default_message);
        saved_hadith_title = sharedPreferences.getString("saved_hadith_title", default_title);
        hadith_title.setText(saved_hadith_title);
        hadith_message.setText(saved_hadith_message);
        hadith_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, get_hadith_font_size());
        hadith_translated_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, get_hadith_font_size());
        // Posting defers the seek bar update until the view is attached and laid out, after
        // onCreate returns.
        hdith_today_seekbar.post(new Runnable() {
            @Override
            public void run() {
                // Setting 0 first makes the next call a real change, so the listener fires and
                // reapplies the size; each call also writes the size back through
                // saved_hadith_font_size.
                hdith_today_seekbar.setProgress(0);
                // The cast binds to the float before the multiplication: a stored 18.0 becomes 18
                // and then progress 54.
                int progress = (int) get_hadith_font_size()*3;
                hdith_today_seekbar.setProgress(progress);
            }
        });
    }

    private void refreshLocale(Context context, boolean disabledRTL) {
        // Builds the locale from the stored language code; the boolean parameter is not read here.
        String LocalLanguageCode=  PreferenceUtil.getSelectedLanguage(this);
        Locale locale = new Locale(LocalLanguageCode);
        updateLocale(context, locale);

        Context contextApp = context.getApplicationContext();
        // The application context has its own Resources, so it is updated too when it differs,
        // keeping strings read through it in the same language.
        if (context != contextApp)   updateLocale(contextApp, locale);
    }
    private void updateLocale(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        // Layout direction follows the locale, so an Arabic or Urdu selection lays views out right
        // to left.
        config.setLayoutDirection(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Expands or collapses the font size panel according to the arrow's new state, and after
     * expanding scrolls so the arrow button is in view.
     */
    public final void toggleSectionFontSize(View v) {
        boolean show = toggleArrow(v);
        if (show) {
            ViewAnimation.expand(lyt_expand_font_size, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(scroll_view_hadith_today, bt_toggle_font_size);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_font_size);
        }
    }

    /**
     * Same toggle for the translate panel, but after expanding it scrolls to the panel itself.
     */
    public final void toggleSectionTranslate(View v) {
        boolean show = toggleArrow(v);
        if (show) {
            ViewAnimation.expand(lyt_expand_translate, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(scroll_view_hadith_today, lyt_expand_translate);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_translate);
        }
    }

    public boolean toggleArrow(View view) {
        // The rotation is read at the moment of the tap: 0 means collapsed, so it turns to 180 and
        // reports true; a tap during the 200 ms animation sees a value between and reports false.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Posting runs the scroll after pending layout, so the target's bottom already reflects the
     * expanded height.
     */
    public static void nestedScrollTo(final ScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                // The vertical offset is the target's bottom edge measured in its parent's
                // coordinates, not in the scroll view's content.
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }


}
