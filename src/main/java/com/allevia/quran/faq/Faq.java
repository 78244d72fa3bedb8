/*
 * Builds the FAQ screen from two string arrays, adding for each index a bold question TextView
 * followed by its answer, which starts hidden. Each question's click listener toggles its own
 * answer through ViewAnimation, choosing expand or collapse by whether the answer is GONE.
 */
package com.allevia.quran.faq;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allevia.ajamy.R;

/**
 * Questions on the app's screens; tapping a question opens its answer, tapping again closes it.
 */
public class Faq extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        LinearLayout faq_list = findViewById(R.id.faq_list);
        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        // The loop reads answers[i] for every question index, so the answers array must be at
        // least as long as the questions array. Children alternate question then answer.
        for (int i = 0; i < questions.length; i++) {
            TextView question = new TextView(this);
            question.setText(questions[i]);
            question.setTypeface(Typeface.DEFAULT_BOLD);
            question.setPadding(0, 24, 0, 8);
            TextView answer = new TextView(this);
            answer.setText(answers[i]);
            answer.setVisibility(View.GONE);
            question.setOnClickListener(view -> {
                if (answer.getVisibility() == View.GONE) {
                    ViewAnimation.expand(answer, null);
                } else {
                    ViewAnimation.collapse(answer);
                }
            });
            faq_list.addView(question);
            faq_list.addView(answer);
        }
    }
}
