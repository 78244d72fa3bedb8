// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a load of a non-empty
// unit id succeeds and a load of an empty one fails, each callback posted on the main thread.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
