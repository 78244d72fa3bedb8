/*
 * Checks the ads on HadithToday. One test lets the shimmer countdown end and expects the native
 * template to replace it. The other blanks the native unit and the first banner unit in App,
 * expects the second banner to show, and expects it to keep its content through pause and resume
 * and lose it on destroy.
 */
package com.allevia.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.allevia.ajamy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The native ad behind the shimmer, and the banners it falls back to. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void adUnits() {
        // Waits until App's ad unit fields are filled, so the assertions compare against the
        // values actually read.
        Waits.adUnitsRead();
    }

    @Test
    public void nativeAdShowsOnceTheShimmerCountdownEnds() {
        HadithToday activity = Robolectric.buildActivity(HadithToday.class).setup().get();
        View shimmer = activity.findViewById(R.id.shimmer_frame_layout);
        View template = activity.findViewById(R.id.small_native_template);
        // Once the pending main-thread tasks have run, the countdown has not yet ended, so the
        // shimmer still shows and the template stays hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertEquals(View.GONE, template.getVisibility());

        // Advancing the clock 3 seconds ends the countdown, after which the headline must name
        // unit nv_online1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Test ad of unit " + App.nv_online1,
                ((TextView) template.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void withoutNativeAdTheFirstBannerThatLoadsShowsAndIsReleasedOnClose() {
        String nv_online1 = App.nv_online1, b1 = App.b1;
        // Blanking these two units lets the second banner be the first to load. The originals are
        // restored in finally because App's fields are static and shared with later tests.
        App.nv_online1 = "";
        App.b1 = "";
        try {
            ActivityController<HadithToday> controller = Robolectric.buildActivity(HadithToday.class).setup();
            HadithToday activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            FrameLayout banners = activity.findViewById(R.id.fl_bannerplaceholder);
            ClassAds ads = activity.classAds;
            // adView3 staying null shows the third banner is never built once the second has
            // loaded.
            assertNull(ads.adView3);
            assertEquals(View.VISIBLE, banners.getVisibility());
            assertEquals(1, banners.getChildCount());
            assertSame(ads.adView2, banners.getChildAt(0));
            assertEquals(View.GONE, activity.findViewById(R.id.shimmer_frame_layout).getVisibility());
            assertEquals(1, ads.adView2.getChildCount());

            // A pause and resume keeps the banner's single child, and only destroying the activity
            // empties it.
            controller.pause().resume();
            assertEquals(1, ads.adView2.getChildCount());
            controller.pause().stop().destroy();
            assertEquals(0, ads.adView2.getChildCount());
        } finally {
            App.nv_online1 = nv_online1;
            App.b1 = b1;
        }
    }
}
