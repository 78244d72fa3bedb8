/*
 * Lists the suras of one reciter under the reciter's name from the "RecitesName" extra. onCreate
 * first fills suras from the asset qlist/slist.txt and only then sets the adapter over that list.
 * Each row's two lines are written from the AyaClass fields of its position.
 */
package com.allevia.quran;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.allevia.ajamy.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The suras of one reciter: started with RecitesServer, RecitesName, Web_link and ImgUrl, it shows
 * the reciter's name and the suras of qlist/slist.txt.
 */
public class QuranSuraActivity extends AppCompatActivity {
    public final ArrayList<AyaClass> suras = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_sura);
        TextView sura_reciter_name = findViewById(R.id.sura_reciter_name);
        sura_reciter_name.setText(getIntent().getStringExtra("RecitesName"));
        load_sura_list();
        ListView sura_list = findViewById(R.id.sura_list);
        // The base getView writes each item's toString into text1, and the override then replaces
        // it; a sura with index 1, for example, shows "1. " followed by its Arabic and English
        // names, with the description in text2.
        sura_list.setAdapter(new ArrayAdapter<AyaClass>(this, android.R.layout.simple_list_item_2, android.R.id.text1, suras) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                AyaClass sura = suras.get(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(sura.AyaIndex + ". " + sura.SuraArabic + " - " + sura.SuraEnglish);
                ((TextView) row.findViewById(android.R.id.text2)).setText(sura.SuraEnglishDescription);
                return row;
            }
        });
    }

    /** Each line: index, padded index, Arabic name, English name, English description. */
    private void load_sura_list() {
        // Try-with-resources closes the reader. An IOException stops reading and keeps the rows
        // already added, so the list may be partial or empty. Each line is split on commas, and
        // fields 0 to 4 fill the AyaClass in order.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("qlist/slist.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] sura = line.split(",");
                suras.add(new AyaClass(sura[0], sura[1], sura[2], sura[3], sura[4]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
