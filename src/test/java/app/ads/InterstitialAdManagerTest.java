package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import app.utils.AppSettings;
import app.utils.PrefWriter;
import com.calnonex.bluetooth.pairing.app.auto.connect.MainAct;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private MainAct activity;
    private InterstitialAdManager ads;
    private final List<Boolean> results = new ArrayList<>();
    private final AdCallback callback = results::add;

    @Before
    public void setUp() {
        // The singletons and static prefs are reset so state from an earlier test does not carry
        // over.
        AppSettings.instance = null;
        AppSettings.prefs = null;
        PrefWriter.instance.prefs = null;
        InterstitialAdManager.instance = null;
        activity = Robolectric.buildActivity(MainAct.class).setup().get();
        AppSettings.getInstance(activity);
        // Ads are on, and setAdCounter 2 caps loads at two, as loadLimitAndExtraLoads shows.
        AppSettings.prefs.edit().putBoolean("getIsShowAd", true).putInt("setAdCounter", 2)
                .putInt("setUserFirebaseActionCounter123", 2).commit();
        ads = InterstitialAdManager.getInstance();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static long secondsAgo(int s) {
        return System.currentTimeMillis() - s * 1000L;
    }

    @Test
    public void answersEveryCallShowsLoadedAdAfterDialogAndCapsRepeats() {
        AppSettings.prefs.edit().putBoolean("getIsShowAd", false).commit();
        ads.showInterstitial(activity, callback, true); // ads off: false at once, no load
        assertEquals(Arrays.asList(false), results);
        assertEquals(0, ads.loadCounter);

        AppSettings.prefs.edit().putBoolean("getIsShowAd", true).commit();
        ads.showInterstitial(activity, callback, true); // nothing ready: false, a load starts
        assertEquals(Arrays.asList(false, false), results);
        assertTrue(ads.isLoading);
        assertEquals(1, ads.loadCounter);
        // Running the looper delivers the load callback, so the ad becomes available.
        idle(0);
        assertNotNull(ads.interstitialAd);

        ads.showInterstitial(activity, callback, true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(2, results.size()); // shown only after 900 ms
        idle(900);
        assertEquals(Arrays.asList(false, false, true), results);
        assertFalse(loading.isShowing());
        assertEquals(2, ads.loadCounter); // the next one is preloaded on dismiss

        ads.showInterstitial(activity, callback, false); // within 25 s, below the threshold
        assertEquals(Boolean.FALSE, results.get(3));
        // A refused show still counts as a user action.
        assertEquals(1, AppSettings.getInstance(activity).getUserActionCounter());

        idle(0);
        ads.interstitialAd.setContentCallback(ads.fullScreenCallback);
        // 26 s is past the 25 s gap, so this forced show goes ahead.
        ads.lastShownTime = secondsAgo(26);
        ads.showInterstitial(activity, callback, true);
        ads.interstitialAd = null; // gone before the delayed show: still answered
        idle(900);
        assertEquals(Boolean.FALSE, results.get(4));
        assertEquals(5, results.size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ads.loadAd(activity);
        idle(0);
        ads.showAd(activity, callback, true);
        Dialog first = ShadowDialog.getLatestDialog();
        // While the first show is pending, the second is answered false; only one true comes back.
        ads.showAd(activity, callback, true); // a second show before the first ad is dismissed
        idle(900);
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList(true, false), results.subList(5, 7));
    }

    @Test
    public void loadLimitAndExtraLoads() {
        ads.loadIfAllowed(activity);
        ads.loadIfAllowed(activity); // still loading: no second request
        assertEquals(1, ads.loadCounter);
        idle(0);
        ads.loadIfAllowed(activity); // an ad is cached: nothing to do
        assertEquals(1, ads.loadCounter);
        ads.interstitialAd = null;
        ads.loadIfAllowed(activity);
        idle(0);
        ads.interstitialAd = null;
        assertEquals(2, ads.loadCounter); // setAdCounter reached

        // 30 s since the last load still gives no load, because extra loads need the setting
        // below.
        ads.lastLoadTime = secondsAgo(30);
        ads.loadIfAllowed(activity); // extra loads not allowed
        assertEquals(2, ads.loadCounter);

        AppSettings.prefs.edit().putBoolean("setIsAllowExtraAds12", true).commit();
        // 20 s is refused and 21 s allowed, so the gap for an extra load is more than 20 s.
        ads.lastLoadTime = secondsAgo(20);
        ads.loadRetryCount = 0;
        ads.loadIfAllowed(activity);
        assertEquals(2, ads.loadCounter);
        ads.lastLoadTime = secondsAgo(21);
        ads.loadIfAllowed(activity);
        assertEquals(3, ads.loadCounter);

        idle(0);
        ads.interstitialAd = null;
        ads.loadRetryCount = 0;
        for (int i = 0; i < 3; i++) {
            ads.loadIfAllowed(activity); // refused three times
        }
        assertEquals(3, ads.loadCounter);
        // After three refusals, the fourth call loads.
        ads.loadIfAllowed(activity);
        assertEquals(4, ads.loadCounter);
    }
}
