/*
 * Robolectric tests for NotificationActivity, each opened with string extras through open, which
 * also idles the main looper. One test serves a 40×20 PNG from a loopback HttpServer to check the
 * image download, the image's size against the header layout, and the share intent. The others
 * cover a message with no image URL, translation with no network, a failed translation request,
 * back by touch and by key, and a start with no extras. Before each test, @Before waits until
 * App's ad units have been read.
 */
package com.allevia.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.allevia.ajamy.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/** The hadith a notification opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    /**
     * Application context, used for the connectivity service and for string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so any activity that reads App's ad units finds them already filled.
     */
    @Before
    public void adUnits() {
        Waits.adUnitsRead();
    }

    /**
     * Extras come as alternating key and value: open("title", "Title") puts "Title" under "title".
     * The count must be even, because each key reads extras[i + 1].
     */
    private static NotificationActivity open(String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        // Idling runs the work that setup posted, so the views are settled before the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The started intent holds the actual share intent in EXTRA_INTENT, as a chooser intent does,
     * and this helper returns that inner intent.
     */
    private static Intent shared(NotificationActivity activity) {
        activity.findViewById(R.id.hadith_share).performClick();
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsTheNotifiedHadithWithItsImageAndSharesIt() throws Exception {
        // A blank 40×20 RGB image encoded as PNG gives the server a real image body for the
        // activity to decode.
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system pick a free loopback port, which getAddress().getPort() reads
        // back when the URL is built. A backlog of 0 uses the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Counts the hits so the test can assert that the image is fetched exactly once.
        AtomicInteger requests = new AtomicInteger();
        server.createContext("/hadith.png", exchange -> {
            requests.incrementAndGet();
            // The declared length png.size() matches the bytes written on the next line, so the
            // client reads the whole body and stops there.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            NotificationActivity activity = open("title", "Title", "message", "Message",
                    "img_url", "http://localhost:" + server.getAddress().getPort() + "/hadith.png");
            assertEquals("Title", activity.hadith_title.getText().toString());
            assertEquals("Message", activity.hadith_message.getText().toString());

            // The image arrives off the main thread, so Waits.until idles the looper until the
            // view turns visible, and fails after 10 seconds.
            Waits.until(() -> activity.hadith_image.getVisibility() == View.VISIBLE);
            assertEquals(1, requests.get());
            View header = activity.findViewById(R.id.header_layout);
            LinearLayout.LayoutParams size = (LinearLayout.LayoutParams) activity.hadith_image.getLayoutParams();
            // The image must be 90% of the header's width and 75% of its height, using integer
            // division: a 480-pixel-wide header gives 432.
            assertEquals(header.getWidth() * 90 / 100, size.width);
            assertEquals(header.getHeight() * 75 / 100, size.height);
            // Without this check, a header that was never laid out would pass both equalities as 0
            // == 0.
            assertTrue(size.width > 0 && size.height > 0);

            Intent share = shared(activity);
            assertEquals("Message", share.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("Title", share.getStringExtra(Intent.EXTRA_SUBJECT));
        } finally {
            // Stops the server with no delay, even when an assertion above has failed.
            server.stop(0);
        }
    }

    @Test
    public void withoutImageUrlNothingIsDownloaded() {
        NotificationActivity activity = open("title", "Title", "message", "Message");
        // Moving the looper clock a full second gives any delayed work time to run, so GONE means
        // no download started, not just that none started yet.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.hadith_image.getVisibility());
    }

    @Test
    public void translationWithoutNetworkSaysSoAndShareKeepsTheOriginal() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadowed ConnectivityManager report that there is no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        NotificationActivity activity = open("title", "Title", "message", "Message");
        activity.findViewById(R.id.hadith_translate_fr).performClick();
        assertEquals(context.getString(R.string.no_internet_connection), activity.hadith_message.getText().toString());
        // The share still carries the original "Message", so the error text shown on screen is not
        // what gets shared.
        assertEquals("Message", shared(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void failedTranslationRequestShowsTheProblem() {
        NotificationActivity activity = open("title", "Title", "message", "Message");
        activity.findViewById(R.id.hadith_translate_ind).performClick();
        // The progress view hadith_googl_translate shows right after the click, before the request
        // ends. The wait on the next line holds until it hides again.
        assertEquals(View.VISIBLE, activity.hadith_googl_translate.getVisibility());
        Waits.until(() -> activity.hadith_googl_translate.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.hadith_message.getVisibility());
        assertEquals(activity.getString(R.string.translation_problem), activity.hadith_message.getText().toString());
    }

    @Test
    public void backByTouchOrKeyReturnsHomeWhenAloneInItsTask() {
        NotificationActivity touched = open("title", "Title", "message", "Message");
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is dispatched, so the back view must react on touch-down with no up
        // event.
        touched.findViewById(R.id.hadith_back).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(touched).getNextStartedActivity().getComponent().getClassName());
        assertTrue(touched.isFinishing());

        NotificationActivity keyed = open("title", "Title", "message", "Message");
        // A full press is sent, down then up, so the check holds whichever of the two events the
        // activity acts on.
        keyed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keyed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(keyed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(keyed.isFinishing());
    }

    @Test
    public void withoutExtrasItOpensTheLauncherAndCloses() {
        // Only create() runs, because the activity is expected to start class a and finish within
        // onCreate.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).create().get();
        assertEquals(a.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
