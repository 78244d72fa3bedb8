/*
 * Reads target/start.args, builds the named activity with native graphics, and keeps following
 * hand-offs while the current activity is finishing and has started another. Each next activity is
 * built from the intent that started it, so extras carry on. After the looper and background
 * threads have had time to run, it prints the visible texts of the window and then of the latest
 * dialog, if one is showing, and draws the window into the PNG.
 */
package com.allevia.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

/**
 * Not a test: what `./start` runs. Under Robolectric it starts the activity named on the first
 * line of target/start.args (after App) with the key=value lines that follow as string extras,
 * follows the screens it hands on to, prints the texts shown and writes the screen to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        List<String> args = Files.readAllLines(Paths.get("target/start.args"), StandardCharsets.UTF_8);
        Waits.adUnitsRead();
        // A first line starting with "com." is used as a full class name. Any other is taken as a
        // simple name in com.allevia.quran, so "HadithToday" becomes
        // com.allevia.quran.HadithToday.
        String name = args.get(0).startsWith("com.") ? args.get(0) : "com.allevia.quran." + args.get(0);
        Intent intent = new Intent();
        for (String extra : args.subList(1, args.size())) {
            // The limit of 2 keeps any later '=' in the value: "url=a=b" gives the key url and the
            // value "a=b". A line with no '=' gets an empty value.
            String[] keyValue = extra.split("=", 2);
            intent.putExtra(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        Intent next;
        // An activity that starts another but stays open is not followed, so it remains the screen
        // that is printed and drawn.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        for (int i = 0; i < 50; i++) {   // background work (downloads, requests) and the ads' countdown
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets background threads make progress between looper passes. Fifty
            // rounds advance the looper clock by 5 seconds in total.
            Thread.sleep(20);
        }
        System.out.println("== " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the decor view's laid-out size. createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false if the view or any ancestor is not visible, so a hidden branch is
        // skipped together with all its children.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
