/*
 * A FrameLayout that inflates the small ad layout into itself when constructed. setStyles paints
 * its background from a NativeTemplateStyle, and setNativeAd copies only the ad's headline into
 * the text view.
 */
package com.allevia.quran.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.allevia.ajamy.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A small native ad: its headline on the style's background.
 */
public class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ad_template_small, this, true);
        headline = findViewById(R.id.ad_headline);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // A style built without a background colour passes null, which removes the background.
        setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
