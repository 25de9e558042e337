package com.calnonex.bluetooth.pairing.app.auto.connect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import app.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MyDeviceInfoActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        AppSettings.instance = null;
        AppSettings.prefs = null;
        // Recreating the instance gives a fresh AppSettings.prefs, which the tests write flags
        // into directly.
        AppSettings.getInstance(ctx);
    }

    private static String text(MyDeviceInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * At xhdpi (2x), 400dp x 700dp gives 800 x 1400 px, as asserted below, and "large" gives
     * "Large".
     */
    @Test
    @Config(qualifiers = "w400dp-h700dp-large-xhdpi")
    public void showsDeviceFactsAndNativeAdWithItsOwnFlag() {
        ShadowBuild.setModel("Pixel 9");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setId("AP4A.250105.002");
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        // This is the device-info screen's own ad flag. The second test shows the scan screen's
        // flag does not show this ad.
        AppSettings.prefs.edit().putBoolean("setIsDeviceInfoNativeAdShow12", true).commit();
        MyDeviceInfoActivity a = Robolectric.buildActivity(MyDeviceInfoActivity.class).setup().get();

        assertEquals("Pixel 9", text(a, R.id.tvModel));
        assertEquals("Google", text(a, R.id.tvManufacture));
        assertEquals("google", text(a, R.id.tvBrand));
        assertEquals("15", text(a, R.id.tvVersion));
        // SDK_INT is not set here; it comes from the SDK Robolectric runs.
        assertEquals("35", text(a, R.id.tvSDK));
        assertEquals("AP4A.250105.002", text(a, R.id.tvID));
        assertEquals("Large", text(a, R.id.tvScreenSize));
        assertEquals("800", text(a, R.id.tvWidth));
        assertEquals("1400", text(a, R.id.tvheight));
        assertEquals("800 x 1400", text(a, R.id.tvDimension));
        assertEquals("true", text(a, R.id.tvBtfeature));
        assertEquals(View.VISIBLE, a.findViewById(R.id.native_container_id).getVisibility());
    }

    @Test
    public void scanScreenFlagAloneLeavesNativeAdHidden() {
        AppSettings.prefs.edit().putBoolean("setIsScanNativeAdShow12", true).commit();
        MyDeviceInfoActivity a = Robolectric.buildActivity(MyDeviceInfoActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.native_container_id).getVisibility());
        // Without qualifiers, the default configuration is reported as "Normal".
        assertEquals("Normal", text(a, R.id.tvScreenSize));
    }
}
