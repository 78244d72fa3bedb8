package com.allevia.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** App reads the ad units of assets/data/ac.dat and checks the package. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** App as Robolectric creates it, installed under a package the asset doesn't name. */
    public static class OtherPackageApp extends App {
        @Override
        public String getPackageName() {
            return "com.allevia.other";
        }

        /** Play services still find the app under the package it was installed as. */
        @Override
        public Context getApplicationContext() {
            return getBaseContext();
        }
    }

    @Test
    public void shippedAssetFillsTheTenUnitsWithoutReport() {
        Waits.adUnitsRead();
        String unit = "ca-app-pub-0000000000000000/";
        assertEquals(unit + "1000000001", App.b1);
        assertEquals(unit + "1000000002", App.b2);
        assertEquals(unit + "1000000003", App.b3);
        assertEquals(unit + "2000000001", App.nv1);
        assertEquals(unit + "2000000002", App.nv2);
        assertEquals(unit + "2000000003", App.nv3);
        assertEquals(unit + "3000000001", App.int1);
        assertEquals(unit + "4000000001", App.nv_online1);
        assertEquals(unit + "4000000002", App.nv_online2);
        assertEquals(unit + "4000000003", App.nv_online3);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
    }

    @Test
    @Config(application = OtherPackageApp.class)
    public void otherPackageIsReportedAndEndsTheProcessASecondLater() {
        // the report's request ends by scheduling the crash on the main thread
        Waits.until(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertThrows(RuntimeException.class, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)));
    }
}
