package app.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import app.ads.InterstitialAdManager;
import com.calnonex.bluetooth.pairing.app.auto.connect.MyDeviceInfoActivity;
import com.calnonex.bluetooth.pairing.app.auto.connect.R;
import com.calnonex.bluetooth.pairing.app.auto.connect.SplashAct;
import com.calnonex.bluetooth.pairing.app.auto.connect.SplashActTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // These singletons are static and outlive a test, so they are cleared to make each test
        // start from fresh preferences.
        AppSettings.instance = null;
        AppSettings.prefs = null;
        PrefWriter.instance.prefs = null;
        InterstitialAdManager.instance = null;
    }

    private static MyDeviceInfoActivity backFromDeviceInfo() {
        MyDeviceInfoActivity info = Robolectric.buildActivity(MyDeviceInfoActivity.class).setup().get();
        info.onBackPressed();
        assertTrue(info.isFinishing());
        return info;
    }

    @Test
    public void screensReadWhatSplashWrites() {
        SplashActTest.nameNetworks(app, true);
        Robolectric.buildActivity(SplashAct.class).setup();
        // Work posted by the splash screen must run before the settings are read.
        shadowOf(Looper.getMainLooper()).idle();
        AppSettings settings = AppSettings.getInstance(app);
        // 4 is what the splash flow leaves. Each back press from device info adds one while
        // back-press counting is on.
        assertEquals(4, settings.getUserActionCounter());
        assertTrue(settings.isBackPressCount());
        assertTrue(PrefWriter.instance.prefs.getBoolean(app.getString(R.string.start_ato_cnt_mtg_pref), false));

        MyDeviceInfoActivity info = backFromDeviceInfo(); // counting on (remote default)
        assertEquals(View.VISIBLE, info.findViewById(R.id.native_container_id).getVisibility());
        assertEquals(5, settings.getUserActionCounter());

        // With counting switched off, a further back press must leave the counter at 5.
        AppSettings.prefs.edit().putBoolean("setIsBackPressCount", false).commit();
        backFromDeviceInfo();
        assertEquals(5, settings.getUserActionCounter());
    }

    @Test
    public void eventsReachAnalyticsAndToastsShow() {
        EventLogger.logEvent(app, "scan_click");
        // The event is checked through the logged line that ShadowLog captures under this tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("name=scan_click")));
        EventLogger.showToast(app, "paired");
        assertEquals("paired", ShadowToast.getTextOfLatestToast());
    }
}
