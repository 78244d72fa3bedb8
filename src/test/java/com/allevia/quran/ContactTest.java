/*
 * Checks the Email form and the Faq screen. Opening Email shows a FAQ question dialog first, and
 * open answers it with a given button: the negative one keeps the form, while the positive one
 * starts Faq and finishes the form. The send tests check that a chooser wraps an ACTION_SEND mail
 * intent and that an empty message only shows a toast. The FAQ test walks every question,
 * expanding and then collapsing its answer.
 */
package com.allevia.quran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allevia.ajamy.R;
import com.allevia.quran.faq.Faq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The contact form and the FAQ it offers. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /** Opens the form; the FAQ question shows first and is answered with the given button. */
    private static Email open(int answer) {
        Email email = Robolectric.buildActivity(Email.class).setup().get();
        // ShadowDialog returns the last dialog shown, here the one the form opens on creation. Its
        // title is compared with check_faq to confirm it is the FAQ question.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(email.getString(R.string.check_faq), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(answer).performClick();
        // Button clicks dismiss the dialog through the main looper, so it is idled before checking
        // that the dialog has closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return email;
    }

    @Test
    public void sendsTheMessageWithVersionOsAndDevice() {
        Email email = open(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(email.isFinishing());
        ((EditText) email.findViewById(R.id.editText3)).setText("Salam");
        email.findViewById(R.id.button).performClick();

        // The form starts a chooser rather than a mail app directly, so the mail intent is read
        // from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(email).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(email.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the typed text, a blank line, the version line, the SDK number and the
        // device name from getDeviceName. Comparing the whole string pins down every separator.
        assertEquals("Salam\n\nVersion: 1.14.191\n OS: " + Build.VERSION.SDK_INT + "\n" + email.getDeviceName(),
                mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(email.isFinishing());
    }

    @Test
    public void emptyMessageOnlyShowsAToast() {
        Email email = open(DialogInterface.BUTTON_NEGATIVE);
        email.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(email.getString(R.string.email_message), ShadowToast.getTextOfLatestToast());
        // Nothing is started and the form stays open, so the user can type a message and press
        // send again.
        assertNull(shadowOf(email).getNextStartedActivity());
        assertFalse(email.isFinishing());
    }

    @Test
    public void okOnTheQuestionOpensTheFaqAndClosesTheForm() {
        Email email = open(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Faq.class.getName(), shadowOf(email).getNextStartedActivity().getComponent().getClassName());
        assertTrue(email.isFinishing());
    }

    @Test
    public void faqQuestionsOpenAndCloseTheirAnswers() {
        Faq faq = Robolectric.buildActivity(Faq.class).setup().get();
        LinearLayout list = faq.findViewById(R.id.faq_list);
        String[] answers = faq.getResources().getStringArray(R.array.faq_answers);
        // Children alternate question then answer, so answer i sits at index 2i+1 and its question
        // at 2i; for example, i = 1 gives children 2 and 3.
        assertEquals(answers.length * 2, list.getChildCount());
        for (int i = 0; i < answers.length; i++) {
            TextView answer = (TextView) list.getChildAt(2 * i + 1);
            assertEquals(answers[i], answer.getText().toString());
            assertEquals(View.GONE, answer.getVisibility());
            list.getChildAt(2 * i).performClick();
            // Idling 300 ms outlasts the 200 ms animation, so its end listener has already run
            // when visibility and height are checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(View.VISIBLE, answer.getVisibility());
            assertTrue(answer.getHeight() > 0);
            list.getChildAt(2 * i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(View.GONE, answer.getVisibility());
        }
    }
}
