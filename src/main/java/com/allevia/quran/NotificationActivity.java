/*
 * Shows a pushed notification's title, message and optional image, and lets the user share the
 * message or fetch a translation of it into one of six languages. onCreate applies the saved
 * language to the resources, starts the ads helper and reads the title, message and img_url
 * extras; with no extras it finishes at once. init_buttons binds the shared view fields, so it
 * must run before anything touches them. The two AsyncTask inner classes do the image download and
 * the translation request off the main thread and write their results into those same views in
 * onPostExecute.
 */
package com.allevia.quran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.allevia.ajamy.R;
import com.allevia.quran.common.PreferenceUtil;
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

public class NotificationActivity extends Activity {

  public TextView      hadith_title;
  public ImageView     hadith_image;
  public TextView      hadith_message;
  /**
   * Original notification text; message, not the displayed text, is what every translation request
   * encodes.
   */
  public String        title;
  public String        message;
  /**
   * Starts as "" but is overwritten from the extras, where a missing key yields null, so both null
   * and empty are checked before use.
   */
  public String img_url = "";
  /**
   * Animation shown in place of hadith_message while a translation request is running.
   */
  public LottieAnimationView  hadith_googl_translate;
  
  public ClassAds classAds;

  @Override
  public void onCreate(Bundle savedInstanceState) {
      // Runs before super.onCreate and setContentView so the layout is inflated with the chosen
      // language's strings and layout direction.
      refreshLocale(this, true);
      super.onCreate(savedInstanceState);
      setContentView(R.layout.hadith);
      
      classAds = new ClassAds();
      // The ads helper lives as long as this activity: it is resumed in onResume and released in
      // onDestroy.
      classAds.mobileAds(this, false, App.nv1, App.nv2, App.nv3);
      
      
      Bundle extras = getIntent().getExtras();
      if (extras != null) { //launched from the notification tray
          title   = extras.getString("title");
          message = extras.getString("message");
          img_url = extras.getString("img_url");
          // Must precede the setText calls, because the view fields stay null until init_buttons
          // assigns them.
          init_buttons();
          hadith_title.setText(title);
          hadith_message.setText(message);
          if(img_url!= null && !img_url.isEmpty()) {
            load_notification_image();
          }
      }else {//normal call from app

        // With no extras there is nothing to show; if this is the only activity in its task,
        // a.class is started in a new task so that finishing here still leaves an activity
        // running.
        if (this.isTaskRoot()) {
          Intent intent = new Intent(getApplicationContext(), a.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        }
        finish();
      }
  }

  public final void load_notification_image() {
      // Uses the application context; the task reads the img_url field directly and ignores
      // execute arguments.
      new load_picture(getApplicationContext()).execute();
  }

  public final void init_buttons() {
    hadith_title        = findViewById(R.id.hadith_title);
    hadith_message      = findViewById(R.id.hadith_message);
    ImageView hadith_back         = findViewById(R.id.hadith_back);
	    hadith_image        = findViewById(R.id.hadith_image);
    Button    hadith_share        = findViewById(R.id.hadith_share);
    Button    hadith_translate_en = findViewById(R.id.hadith_translate_en);
    Button    hadith_translate_fr = findViewById(R.id.hadith_translate_fr);
    Button    hadith_translate_es = findViewById(R.id.hadith_translate_es);
    Button    hadith_translate_ru = findViewById(R.id.hadith_translate_ru);
    Button    hadith_translate_ur = findViewById(R.id.hadith_translate_ur); //urdu
    Button    hadith_translate_ind= findViewById(R.id.hadith_translate_ind); //bahasa Indonesia

    hadith_googl_translate= findViewById(R.id.hadith_googl_translate);    

    // Runs on raw touch events rather than clicks; returning false leaves the event unconsumed.
    hadith_back.setOnTouchListener(new View.OnTouchListener() {
      public boolean onTouch(View v, MotionEvent event) {
          if (isTaskRoot()) {
              Intent intent = new Intent(getApplicationContext(), MainActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(intent);
          }
          finish();
        return false;
      }
    });

    hadith_share.setOnClickListener(v -> {
      // While the message shows the no-connection or translation_problem notice, the original
      // message is shared instead of that notice.
      if (hadith_message.getText().toString().equals(getString(R.string.no_internet_connection))
              || hadith_message.getText().toString().equals(getString(R.string.translation_problem))){
        onshare_message_only(this, message, title);
      } else {
        // Otherwise whatever is displayed is shared, which may be a translation returned by the
        // server.
        onshare_message_only(this, hadith_message.getText().toString(), title);
      }
    });

    // The six translate buttons share this pattern and differ only in the target code: en, fr, es,
    // ru, ur and id.
    hadith_translate_en.setOnClickListener(v -> {
      if (!App.isConnected(this)){
        hadith_message.setText(getString(R.string.no_internet_connection));
      } else {
        String hadithe_original = null;
        try {
          // URL-encoding lets Arabic text, spaces and symbols travel in the query string, for
          // example a space becomes "+"; on an encoding failure an empty text is sent instead.
          hadithe_original = URLEncoder.encode(message,"utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          hadithe_original = "";
        }

        String google_translate = null;
        try {
          // The request URL is the base returned by h.coco, then the encoded text, then
          // sourcelanguage=ar and the target code. An IllegalArgumentException here is swallowed,
          // so the click then does nothing.
          google_translate = h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181")+ hadithe_original+"&sourcelanguage=ar&target=en";
          new JsonTask_translate().execute(google_translate);
        } catch (IllegalArgumentException g){}
      }
    });

    hadith_translate_fr.setOnClickListener(v -> {
      if (!App.isConnected(this)){
        hadith_message.setText(getString(R.string.no_internet_connection));
      } else {
        String hadithe_original = null;
        try {
          hadithe_original = URLEncoder.encode(message,"utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          hadithe_original = "";
        }

        String google_translate = null;
        try {
          // Same request as the English button with target=fr.
          google_translate = h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181")+ hadithe_original+"&sourcelanguage=ar&target=fr";
          new JsonTask_translate().execute(google_translate);
        } catch (IllegalArgumentException g){}
      }
    });

    hadith_translate_es.setOnClickListener(v -> {
      if (!App.isConnected(this)){
        hadith_message.setText(getString(R.string.no_internet_connection));
      } else {
        String hadithe_original = null;
        try {
          hadithe_original = URLEncoder.encode(message,"utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          hadithe_original = "";
        }

        String google_translate = null;
        try {
          google_translate = h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181")+ hadithe_original+"&sourcelanguage=ar&target=es";
          new JsonTask_translate().execute(google_translate);
        } catch (IllegalArgumentException g){}
      }
    });

    hadith_translate_ru.setOnClickListener(v -> {
      if (!App.isConnected(this)){
        hadith_message.setText(getString(R.string.no_internet_connection));
      } else {
        String hadithe_original = null;
        try {
          hadithe_original = URLEncoder.encode(message,"utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          hadithe_original = "";
        }

        String google_translate = null;
        try {
          google_translate = h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181")+ hadithe_original+"&sourcelanguage=ar&target=ru";
          new JsonTask_translate().execute(google_translate);
        } catch (IllegalArgumentException g){}
      }
    });

    hadith_translate_ur.setOnClickListener(v -> {
      if (!App.isConnected(this)){
        hadith_message.setText(getString(R.string.no_internet_connection));
      } else {
        String hadithe_original = null;
        try {
          hadithe_original = URLEncoder.encode(message,"utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          hadithe_original = "";
        }

        String google_translate = null;
        try {
          // Urdu uses target code ur.
          google_translate = h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181")+ hadithe_original+"&sourcelanguage=ar&target=ur";
          new JsonTask_translate().execute(google_translate);
        } catch (IllegalArgumentException g){}
      }
    });

    hadith_translate_ind.setOnClickListener(v -> {
      if (!App.isConnected(this)){
        hadith_message.setText(getString(R.string.no_internet_connection));
      } else {
        String hadithe_original = null;
        try {
          hadithe_original = URLEncoder.encode(message,"utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          hadithe_original = "";
        }

        String google_translate = null;
        try {
          // Bahasa Indonesia uses target code id.
          google_translate = h.coco("http://qurananowo.aHR0cHM6Ly9nYWlBvqyplbHNvZnQuY29tL3RyYW5zbGF0ZS5waHA/dXNlcm5hbWU9VTg3dkMzX2kyM3pvcHczJnBhc3N3b3JkPWpuaHloVWpoODlJaiZzb3VyY2VUZXh0PQ==Ypnqu.com:9181")+ hadithe_original+"&sourcelanguage=ar&target=id";
          new JsonTask_translate().execute(google_translate);
        } catch (IllegalArgumentException g){}
      }
    });
  }

  /**
   * Same navigation as the on-screen back view: reopen MainActivity only when this activity is
   * alone in its task, then finish.
   */
  @Override
  public void onBackPressed() {
  // back to main activity
      if (isTaskRoot()) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      }
      finish();
  }

  @Override
  public void onDestroy() {
      // The release is wrapped so that an exception from the ads helper cannot keep
      // super.onDestroy from running.
      try {
        if(classAds != null) {
          classAds.release_ads();
        }
        classAds = null;
      }catch (Exception e) {}
      super.onDestroy();
      // Only a request to the VM to collect garbage; it may be ignored.
      Runtime.getRuntime().gc();
  }

  /**
   * Wraps an ACTION_SEND text intent in a chooser titled with the app name; both intents get
   * NEW_TASK so the start also works when context is not an activity.
   */
  public final void onshare_message_only(Context context, String txt, String title) {
      final Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
      shareIntent.putExtra(Intent.EXTRA_TEXT, txt);
      Intent intent = Intent.createChooser(shareIntent,
              context.getString(R.string.app_name));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
  }

  /**
   * Downloads img_url and decodes it into a Bitmap; a null result leaves hadith_image as it was.
   */
  public class load_picture extends AsyncTask<String, String, Bitmap> {
    public Context ctx;

    public load_picture(Context context) {
      ctx = context;
    }

    @Override
    public Bitmap doInBackground(String... urls) {
      Bitmap bitmap = null;
      try {
          if (img_url == null){
              return bitmap;
          }
          URL url = new URL(img_url);
          HttpURLConnection connection = (HttpURLConnection) url.openConnection();
          // Connect and read each allow up to 75 seconds, so a slow server can delay the image by
          // up to about two and a half minutes.
          connection.setConnectTimeout(75000);
          connection.setReadTimeout(75000);
          connection.setDoInput(true);
          connection.connect();
          InputStream input = connection.getInputStream();
          // decodeStream returns null for data it cannot decode, and that null reaches
          // onPostExecute like a failed download.
          bitmap = BitmapFactory.decodeStream(input);
          input.close();
          connection.disconnect();
      }catch (IOException e) {
        bitmap = null;
      }
      return bitmap;
    }

    @Override
    public void onPostExecute(final Bitmap result) {
      super.onPostExecute(result);
      try {
        if(result != null) {
            final RelativeLayout ll = findViewById(R.id.header_layout);
            // Posting to the header queues the sizing on the main thread, so the header's width
            // and height are read from its laid-out size.
            ll.post(new Runnable() {
                @Override
                public void run() {
                    // image takes 90% of the header width and 75% of its height
                    int dw = ll.getWidth() * 90 / 100;
                    int dh = ll.getHeight() * 75 / 100;
                    // For a 1000 x 400 px header this gives 900 x 300; LinearLayout.LayoutParams
                    // is used because that is the parameter type this code sets on hadith_image.
                    LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(dw,dh);
                    hadith_image.setLayoutParams(parms);
                    hadith_image.setImageBitmap(result);
                    hadith_image.setVisibility(View.VISIBLE);
                }
            });
        }
      }catch (Exception e) {}
    }
  }

  /**
   * Sends a GET to the translation URL and shows the "result" field of the JSON reply in
   * hadith_message.
   */
  public class JsonTask_translate extends AsyncTask<String, String, String> {

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before the request, hiding the text behind the animation until
        // onPostExecute swaps them back.
        hadith_googl_translate.setVisibility(View.VISIBLE);
        hadith_message.setVisibility(View.GONE);
    }

    @Override
    public String doInBackground(String... params) {

        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
          URL url = new URL(params[0]);
          connection = (HttpURLConnection) url.openConnection();
          connection.setRequestMethod("GET");// Setting your desired request method.
          // Disables caching so each button press fetches a fresh reply.
          connection.setUseCaches(false);// Stops caching of the URL.
          InputStream stream = connection.getInputStream();
          reader = new BufferedReader(new InputStreamReader(stream));
          // Every line, including the last, gets a trailing newline; JSON parsing ignores the
          // extra whitespace.
          StringBuffer buffer = new StringBuffer();
          String line = "";
          while ((line = reader.readLine()) != null) {
            buffer.append(line+"\n");
          }
          return buffer.toString();
        } catch (MalformedURLException e){
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
      } finally {
          if (connection != null) connection.disconnect();
          try {
            if (reader != null) reader.close();
          } catch (IOException e) {}
      }
      // Reached only after an exception; the null result makes the JSONObject constructor in
      // onPostExecute throw, so the translation_problem text is shown.
      return null;
    }

   @Override
   public void onPostExecute(String result) {
      super.onPostExecute(result);
      hadith_googl_translate.setVisibility(View.GONE);
      hadith_message.setVisibility(View.VISIBLE);
      try {
        // A null or non-JSON result, or one without a "result" key, throws. The exception is
        // caught and the translation_problem text is shown.
        JSONObject json = new JSONObject(result);
        String translate = json.getString("result");
        // Replies shorter than 10 characters, such as an empty string, are treated as a failed
        // translation.
        if(translate.length() < 10) {
          translate = getString(R.string.translation_problem);
        }
        hadith_message.setText(translate);
      } catch (Exception e) {
        hadith_message.setText(getString(R.string.translation_problem));
      }
    }
  }

  @Override
  public void onPause() {
      super.onPause();
  }

  @Override
  public void onResume() {
    // App.activityResumed runs before super.onResume, and the ads helper resumes only while it has
    // not been released.
    App.activityResumed();
    super.onResume();
    if(classAds != null) {
      classAds.init_resume();
    }
  }

  /**
   * Builds a Locale from the language code stored in preferences and applies it to the given
   * context's resources and, when it is a different object, to the application context's resources
   * too.
   */
  public final void refreshLocale(Context context, boolean recreate) {
    String language = PreferenceUtil.getSelectedLanguage(this);
    Locale locale = new Locale(language);
    updateLocale(context, locale);

    Context applicationContext = context.getApplicationContext();
    if (context != applicationContext) {
      updateLocale(applicationContext, locale);
    }
  }

  public final void updateLocale(Context context, Locale locale) {
      Resources resources = context.getResources();
      Configuration configuration = resources.getConfiguration();
      // Setting both the locale and the layout direction means a right-to-left language such as ar
      // also mirrors the layout; updateConfiguration then applies the change to this Resources
      // object.
      configuration.locale = locale;
      configuration.setLayoutDirection(locale);
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }

}
