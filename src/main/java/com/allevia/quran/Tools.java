package com.allevia.quran;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.allevia.ajamy.R;

import java.io.File;

public class Tools {

    public static void setSystemBarColor(Activity act) {
        act.getWindow().setStatusBarColor(ContextCompat.getColor(act, R.color.colorPrimaryDark));
    }

    /**
     * Shows the first of the two image files that exists; with neither, the view keeps its
     * placeholder. The view's shape appearance does the rounding.
     */
    public static void displayImageRound(Context ctx, ImageView image, String imgUrl, String iconPath) {
        for (String path : new String[]{imgUrl, iconPath}) {
            if (path != null && new File(path).isFile()) {
                image.setImageBitmap(BitmapFactory.decodeFile(path));
                return;
            }
        }
    }
}
