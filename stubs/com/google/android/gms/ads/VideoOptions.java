// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a load of a non-empty
// unit id succeeds and a load of an empty one fails, each callback posted on the main thread.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        /** The stand-in plays no video: the setting changes nothing. */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
