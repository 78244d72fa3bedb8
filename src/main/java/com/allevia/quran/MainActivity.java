/*
 * Home screen where each of four buttons opens one activity through open. That method starts the
 * given class with an explicit intent and does not finish this screen, so back returns here.
 */
package com.allevia.quran;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.allevia.ajamy.R;
import com.allevia.quran.lestining.RecitersTabsActivity;

/**
 * Home screen: one button per screen of the app.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_hadith_today).setOnClickListener(view -> open(HadithToday.class));
        findViewById(R.id.main_reciters).setOnClickListener(view -> open(RecitersTabsActivity.class));
        findViewById(R.id.main_favorite_groups).setOnClickListener(view -> open(Activity_offline.class));
        findViewById(R.id.main_contact).setOnClickListener(view -> open(Email.class));
    }

    /**
     * The intent names the class directly, so only that activity of this app is started.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }
}
