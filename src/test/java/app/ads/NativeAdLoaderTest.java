package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.utils.AppSettings;
import com.calnonex.bluetooth.pairing.app.auto.connect.MyDeviceInfoActivity;
import com.calnonex.bluetooth.pairing.app.auto.connect.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    @Test
    public void loadedAdIsKeptAndShownInContainer() {
        AppSettings.instance = null;
        AppSettings.prefs = null;
        MyDeviceInfoActivity activity = Robolectric.buildActivity(MyDeviceInfoActivity.class).setup().get();
        FrameLayout container = activity.findViewById(R.id.native_container_id);
        // A placeholder child; one child afterwards shows the container was emptied before the ad
        // view was added.
        container.addView(new TextView(activity));
        NativeAdLoader loader = new NativeAdLoader();

        loader.loadNativeAd(activity, container, false);
        // The ad arrives asynchronously, so nothing is set until the main looper runs.
        assertNull(loader.nativeAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.native_ad_unit_id), loader.nativeAd.headline);
        assertEquals(1, container.getChildCount());
        assertEquals(loader.nativeAd.headline, ((TextView) container.getChildAt(0)).getText().toString());
    }
}
