// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a load of a non-empty
// unit id succeeds and a load of an empty one fails, each callback posted on the main thread.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
