// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a load of a non-empty
// unit id succeeds and a load of an empty one fails, each callback posted on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
