package com.allevia.quran;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

/**
 * The ads of the hadith screens: the native ad of ClassAds_small_vn with its banner fallback.
 */
public class ClassAds extends ClassAds_small_vn {

    /** Shows unit nv1; this version uses neither the flag nor nv2 and nv3. */
    public void mobileAds(Activity act, boolean flag, String nv1, String nv2, String nv3) {
        mobileAds_nv(act, nv1);
    }

    /** Cancels the shimmer countdown and destroys the banners made. */
    public void release_ads() {
        release_COUNTER();
        for (AdView adView : new AdView[]{adView1, adView2, adView3}) {
            if (adView != null) adView.destroy();
        }
    }

    public void init_resume() {
        for (AdView adView : new AdView[]{adView1, adView2, adView3}) {
            if (adView != null) adView.resume();
        }
    }
}
