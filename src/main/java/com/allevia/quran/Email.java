/*
 * Contact-form activity that first applies the user's chosen language, then shows a non-cancelable
 * prompt offering the FAQ. On Send it builds an email from the typed text plus the app version,
 * the SDK level and the device name. It hands that email to a chooser of apps for the
 * message/rfc822 type. The activity finishes after handing off the email or after opening the FAQ.
 */
package com.allevia.quran;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.allevia.ajamy.R;
import com.allevia.quran.common.PreferenceUtil;
import com.allevia.quran.faq.Faq;

import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

public class Email extends Activity {

    EditText edittext_message;
    String TO;
    String SUBJECT;
    String MESSAGE;
    Intent intent;
    long lastToastTime = 0;

    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the resources and the layout direction already use
        // the selected language when the layout is inflated.
        refreshLocale(this, true);
        super.onCreate(savedInstanceState);



        try {
            // Only API 26 gets an unspecified orientation; every other level is locked to
            // portrait, and any exception is ignored.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception ignored) {
        }






        setContentView(R.layout.activity_form_text_area);
        edittext_message = findViewById(R.id.editText3);
        Button button_send_email = findViewById(R.id.button);

        button_send_email.setOnClickListener(view -> {
            TO = "contact@mail.example";
            SUBJECT = getString(R.string.app_name);
            // An empty message shows the throttled toast and sends nothing.
            if (edittext_message.getText().toString().isEmpty()) {
                showAToast(getString(R.string.email_message));
            } else {
                try {
                    PackageManager manager = this.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);

                    // The body is the typed text, a blank line, then for example "Version: 2.0", "
                    // OS: 30" and the device name on separate lines.
                    MESSAGE = edittext_message.getText().toString() + "\n\n"
                            + "Version: " + info.versionName + "\n OS: " + Build.VERSION.SDK_INT + "\n"
                            + getDeviceName();
                } catch (Exception e) {
                    // If the version lookup fails, the body says "-1" for the version and leaves
                    // out the device name.
                    MESSAGE = edittext_message.getText().toString() + "\n\n"
                            + "Version: -1" + "\n OS: " + Build.VERSION.SDK_INT;
                }
                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{TO});
                intent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
                intent.putExtra(Intent.EXTRA_TEXT, MESSAGE);
                // This MIME type limits the chooser to apps that handle it.
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent,
                        getString(R.string.select_email)));
                finish();
            }
        });

        ImageView contactUsEmail_back = findViewById(R.id.contactUsEmail_back);
        contactUsEmail_back.setOnClickListener(view -> finish());
        // The FAQ prompt appears on every creation, including when the activity is recreated.
        show_visit_faq_dialog();
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test ignores case: manufacturer "acme" with model "acme X1" gives "Acme X1",
        // and with model "X1" gives "Acme X1" as well.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Returns "" for null or empty input and changes only the first character.
     */
    private String capitalize(String s) {

        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }

    }

    private void showAToast(final String message) {

        // Prevent toasts too close together
        long currentTime = System.currentTimeMillis();
        // lastToastTime starts at 0, so the first toast always shows; after a toast at t=1000 ms,
        // a request at 2500 is dropped and one at 3100 is shown.
        if (currentTime - lastToastTime < 2000) {
            // If a toast was shown less than 2 sec ago, ignore this request
            return;
        }
        lastToastTime = currentTime;


        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ToastCompat.makeText(Email.this,
                                    message, Toast.LENGTH_SHORT)
                            .show();

                }
            });


        } catch (Exception e) {
        }

    }


    private void refreshLocale(Context context, boolean isFS) {

        // Applies the stored language to this context and, when it is a different object, to the
        // application context as well.
        String language = PreferenceUtil.getSelectedLanguage(this);
        Locale locale = new Locale(language);
        // Set the locale for the current context
        updateLocale(context, locale);

        // Optionally update the application context if different
        Context appContext = context.getApplicationContext();
        if (context != appContext) {
            updateLocale(appContext, locale);
        }

    }

    private void updateLocale(@NonNull Context context, Locale locale) {
        // Access the resources from the context
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Set the locale in the configuration
        configuration.locale = locale;

        // Update the layout direction (LTR or RTL)
        configuration.setLayoutDirection(locale);

        // Update the resources with the new configuration
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());


    }

    private void show_visit_faq_dialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Email.this);

        alertDialogBuilder.setTitle(getString(R.string.check_faq));
        alertDialogBuilder.setMessage(R.string.check_faq_description);
        alertDialogBuilder.setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent i = new Intent(Email.this, Faq.class);
                startActivity(i);
                finish();

            }
        });
        // The No button has no listener, so it only closes the dialog; setCancelable(false) keeps
        // Back and outside taps from closing it.
        alertDialogBuilder.setNegativeButton(R.string.txtNo, null);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();


    }

}
