/*
 * Loads a small native ad into a template view and, when that fails, falls back through up to
 * three banner ad units in turn. The caller starts everything with mobileAds_nv, which hides the
 * banner container, starts a shimmer placeholder and requests the native ad; the ad callbacks
 * later decide which of the template, banner container and shimmer are shown. All methods share
 * the activity, the view fields and the timer, so mobileAds_nv must run before any other method.
 */
package com.allevia.quran;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.allevia.ajamy.R;
import com.allevia.quran.ads.NativeTemplateStyle;
import com.allevia.quran.ads.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class ClassAds_small_vn {
    /**
     * Native ad unit ID stored by mobileAds_nv and read by initAdmobNativeAds1 when building the
     * loader.
     */
    public String nv1;
    public NativeTemplateStyle styles;
    public TemplateView tempView;
    public Activity activity;
    public FrameLayout Admob_banner_layout;

    /**
     * One view per banner fallback step; each loadBanner call replaces its field with a new
     * AdView.
     */
    public AdView adView1;
    public AdView adView2;
    public AdView adView3;

    public ShimmerFrameLayout shimmer_frame_layout;
    /**
     * Delay timer started after a quick native load, kept so release_COUNTER can cancel it before
     * a new load.
     */
    public CountDownTimer shimming_countDownTimer;

    /**
     * Expects an activity whose layout holds the template, banner placeholder and shimmer views,
     * and touches those views, so it belongs on the UI thread.
     */
    public void mobileAds_nv(Activity act, String newest_version_nativeID) {

        nv1 = newest_version_nativeID;
        this.activity = act;


        try {


            tempView = activity.findViewById(R.id.small_native_template);


            // The banner container stays hidden until a native failure leads to a banner that
            // loads.
            Admob_banner_layout = activity.findViewById(R.id.fl_bannerplaceholder);
            Admob_banner_layout.setVisibility(View.GONE);

            shimmer_frame_layout = activity.findViewById(R.id.shimmer_frame_layout);
            shimmer_frame_layout.setVisibility(View.VISIBLE);
            shimmer_frame_layout.startShimmer();


            // The start time in nanoseconds lets the load callback measure how long the native
            // request took.
            initAdmobNativeAds1(System.nanoTime());
        } catch (Exception e) {
            // Any failure above, such as findViewById returning null for a missing view, skips the
            // load; the shimmer is hidden only if it was already found.
            if (shimmer_frame_layout != null) {
                shimmer_frame_layout.setVisibility(View.GONE);

            }

        }

    }

    public final void initAdmobNativeAds1(long start_time_1) {


        // Cancels a timer left from an earlier load so it cannot reveal views after this new
        // request.
        release_COUNTER();

        try {


            AdLoader.Builder builder = new AdLoader.Builder(activity.getApplicationContext(), nv1);


            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {

                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            try {

                                // The white background style is rebuilt for each loaded ad and
                                // applied before the ad is bound.
                                ColorDrawable color = new ColorDrawable(ContextCompat.getColor(activity, R.color.white));
                                styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(color).build();

                                if (tempView != null) {
                                    tempView.setStyles(styles);
                                    tempView.setNativeAd(nativeAd);
                                }


                                long end_time_1 = System.nanoTime();
                                long diff_1 = end_time_1 - start_time_1;
                                // Nanoseconds divided by one million give milliseconds, so
                                // 2,500,000,000 ns becomes 2500.
                                int ms1 = ((int) (diff_1 / 1000000));

                                // A slow load shows the template at once; a faster one keeps the
                                // shimmer up so the reveal lands about 3000 ms after the start.
                                if (ms1 > 4000) {
                                    shimmer_frame_layout.stopShimmer();
                                    shimmer_frame_layout.setVisibility(View.INVISIBLE);
                                    if (tempView != null) {

                                        tempView.setVisibility(View.VISIBLE);
                                    }
                                    Admob_banner_layout.setVisibility(View.GONE);
                                } else {
                                    shimmer_frame_layout.setVisibility(View.VISIBLE);

                                    // For a load of 1200 ms the timer runs 1800 ms; the one-second
                                    // ticks do nothing and only onFinish acts.
                                    shimming_countDownTimer = new CountDownTimer(3000 - ms1, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {

                                            shimmer_frame_layout.stopShimmer();
                                            shimmer_frame_layout.setVisibility(View.INVISIBLE);
                                            if (tempView != null) {

                                                tempView.setVisibility(View.VISIBLE);
                                            }
                                            // Here the banner container becomes INVISIBLE rather
                                            // than GONE, so it still takes its layout space.
                                            Admob_banner_layout.setVisibility(View.INVISIBLE);
                                        }
                                    }.start();


                                }

                            } catch (Exception e) {

                            }

                        }

                    });
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {


                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {


                    // A native failure starts the banner fallback chain with the first unit.
                    loadBanner1();


                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());


        } catch (Exception e) {

        }
    }

    public void release_COUNTER() {
        Release(shimming_countDownTimer);

    }

    /**
     * Null-safe, so releasing before any timer exists does nothing.
     */
    public final void Release(CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    public final void loadBanner1() {

        // Each banner step builds a fresh AdView with its own unit ID and replaces whatever the
        // container held.
        adView1 = new AdView(activity);
        adView1.setAdUnitId(App.b1);
        Admob_banner_layout.removeAllViews();
        Admob_banner_layout.addView(adView1);
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        adView1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {


                // On failure the chain moves to the second unit.
                loadBanner2();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {

                // Any banner that loads reveals the container and ends the shimmer.
                show_banner_ad_layout();
            }

            @Override
            public void onAdClosed() {

            }
        });
        // The load request is posted to the activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().build();
                adView1.loadAd(adRequest);

            }
        });


    }

    public final void loadBanner2() {

        // Same steps as loadBanner1, using the second unit ID.
        adView2 = new AdView(activity);
        adView2.setAdUnitId(App.b2);
        Admob_banner_layout.removeAllViews();
        Admob_banner_layout.addView(adView2);
        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);
        adView2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adView2.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {


                // On failure the chain moves to the third and last unit.
                loadBanner3();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {

                show_banner_ad_layout();
            }

            @Override
            public void onAdClosed() {

            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().build();
                adView2.loadAd(adRequest);

            }
        });


    }

    public final void loadBanner3() {

        // Same steps with the third unit ID; its failure callback starts no further fallback, so
        // the views stay as they were.
        adView3 = new AdView(activity);
        adView3.setAdUnitId(App.b3);
        Admob_banner_layout.removeAllViews();
        Admob_banner_layout.addView(adView3);
        AdSize adSize = getAdSize();
        adView3.setAdSize(adSize);
        adView3.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adView3.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {


            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {

                show_banner_ad_layout();
            }

            @Override
            public void onAdClosed() {

            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().build();
                adView3.loadAd(adRequest);

            }
        });


    }

    public final AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.

        float widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        float density = activity.getResources().getDisplayMetrics().density;

        // Dividing pixels by density gives the width in dp, so a 1080 px screen at density 3.0
        // gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive AdSize and return it.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

    }

    /**
     * Shows the banner container, also makes the native template visible, and removes the shimmer
     * from layout with GONE.
     */
    public final void show_banner_ad_layout() {
        Admob_banner_layout.setVisibility(View.VISIBLE);

        if (tempView != null) {

            tempView.setVisibility(View.VISIBLE);
        }


        shimmer_frame_layout.stopShimmer();
        shimmer_frame_layout.setVisibility(View.GONE);

    }
}
