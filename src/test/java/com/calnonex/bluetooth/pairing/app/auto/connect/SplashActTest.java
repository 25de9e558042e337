package com.calnonex.bluetooth.pairing.app.auto.connect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import app.ads.AppStartCallback;
import app.ads.InterstitialAdManager;
import app.utils.AppSettings;
import app.utils.PrefWriter;
import com.calnonex.bluetooth.pairing.app.auto.connect.adsmanager.AppClass;
import com.google.android.gms.internal.ads.MobileAdsState;
import com.google.firebase.FirebaseApp;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {
    /**
     * Robolectric makes a fresh application for each test, but static singletons outlive it, which
     * is why reset clears them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric's NetworkInfos have no type name (a device's always do) and SplashAct calls
     * getTypeName().equalsIgnoreCase: name them WIFI/MOBILE; connected as given.
     */
    public static void nameNetworks(Context context, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            boolean wifi = info.getType() == ConnectivityManager.TYPE_WIFI;
            // getTypeName() returns this private field, which has no setter.
            ReflectionHelpers.setField(info, "mTypeName", wifi ? "WIFI" : "MOBILE");
            // Only non-Wi-Fi networks are ever marked connected, so a connected run looks like
            // mobile data. With connected false, every network is down.
            shadowOf(info).setConnectionStatus(connected && !wifi);
        }
    }

    /**
     * Static singletons persist across tests in the same sandbox. Clearing them makes each test
     * load settings and the interstitial from scratch.
     */
    @Before
    public void reset() {
        AppSettings.instance = null;
        AppSettings.prefs = null;
        PrefWriter.instance.prefs = null;
        InterstitialAdManager.instance = null;
    }

    @Test
    public void startsSdksLoadsDefaultsAndOpensMainAfterSplashAd() {
        // AppClass.onCreate on a fresh ads SDK: the start is queued, then reported to AppStartCallback
        ReflectionHelpers.setStaticField(MobileAdsState.class, "instance", null);
        // Robolectric has already run onCreate before the test. Running it again after the reset
        // lets the start be watched from the beginning.
        app.onCreate();
        assertTrue(MobileAdsState.getInstance().isInitializing);
        assertTrue(MobileAdsState.getInstance().pendingListeners.contains(AppStartCallback.INSTANCE));
        // Idling runs the queued start. It completes initialization and empties the pending
        // listeners.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MobileAdsState.getInstance().isInitialized);
        assertFalse(MobileAdsState.getInstance().isInitializing);
        assertTrue(MobileAdsState.getInstance().pendingListeners.isEmpty());
        assertSame(app, AppClass.instance);
        assertSame(app, FirebaseApp.context);

        // Networks must be named before create, because the start button's initial visibility
        // depends on them. Compare the offline test, where it is visible at once.
        nameNetworks(app, true);
        ActivityController<SplashAct> controller = Robolectric.buildActivity(SplashAct.class).create();
        SplashAct splash = controller.get();
        assertEquals(View.GONE, splash.startButton.getVisibility()); // waits for the ad load result
        controller.start().resume().visible();
        // This idle delivers the ad load result, which stores the default settings and the
        // interstitial and reveals the start button.
        shadowOf(Looper.getMainLooper()).idle();
        AppSettings settings = AppSettings.getInstance(app);
        assertEquals(4, settings.getAdCounter());
        assertTrue(settings.isShowAd());
        assertTrue(AppSettings.prefs.getBoolean("setIsDeviceInfoNativeAdShow12", false));
        assertTrue(AppSettings.prefs.getBoolean("setIsSplashAdShow", false));
        assertNotNull(InterstitialAdManager.getInstance().interstitialAd);
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());

        splash.startButton.performClick();
        ShadowActivity shadow = shadowOf(splash);
        assertNull(shadow.getNextStartedActivity()); // the ad shows 900 ms after the loading dialog
        // Advancing exactly those 900 ms runs the delayed step, which starts MainAct and finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(MainAct.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // One click counts as one user action.
        assertEquals(1, settings.getUserActionCounter());
    }

    @Test
    public void withoutNetworkStartShowsAtOnceAndSkipsAdWhenFlagOff() {
        nameNetworks(app, false);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).create().get();
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        assertEquals(View.GONE, splash.progressBar.getVisibility());

        // The flag is overwritten after startup has run, so whatever startup stored for
        // setIsSplashAdShow is replaced by false before the click.
        shadowOf(Looper.getMainLooper()).idle();
        AppSettings.prefs.edit().putBoolean("setIsSplashAdShow", false).commit();
        splash.startButton.performClick();
        // No looper advance is needed: with the flag off, the click starts MainAct at once.
        assertEquals(MainAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
