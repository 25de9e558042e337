package com.calnonex.bluetooth.pairing.app.auto.connect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import app.utils.PrefWriter;
import com.calnonex.bluetooth.pairing.app.auto.connect.history.HistoryActivity;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothA2dp;

/**
 * The Config line below installs RecordingA2dp in place of the stock A2DP shadow for every test
 * here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActTest.RecordingA2dp.class)
public class MainActTest {
    /** Robolectric's A2DP shadow has no connect(); this one records the device asked for. */
    @Implements(BluetoothA2dp.class)
    public static class RecordingA2dp extends ShadowBluetoothA2dp {
        /**
         * The field is static because Robolectric creates the shadow instance. setUp resets it
         * before each test.
         */
        static BluetoothDevice connected;

        @Implementation
        protected boolean connect(BluetoothDevice device) {
            connected = device;
            // Returning true reports the connect as accepted.
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothDevice speaker, car;

    @Before
    public void setUp() {
        // This drops the cached preferences handle so this test's writes go to fresh preferences.
        PrefWriter.instance.prefs = null;
        RecordingA2dp.connected = null;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        speaker = adapter.getRemoteDevice("00:11:22:33:44:55");
        car = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(speaker).setName("Speaker");
        shadowOf(car).setName("Car (A2DP)"); // matched as a name, not a pattern
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(speaker, car)));
        // Without a registered proxy there is no A2DP object to call connect on.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp.class));
        // The saved name selects car from the bonded devices. No connect happens unless the
        // auto-connect flag is also set.
        PrefWriter.instance.saveString(app.getString(R.string.save_bt_name_pref), "Car (A2DP)", app);
    }

    private static Intent open(MainAct main, int button) {
        main.findViewById(button).performClick();
        // This returns the intent the click just started, since each read consumes it.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenScreensAndSavedDeviceIsConnected() {
        PrefWriter.instance.saveBoolean(app.getString(R.string.start_ato_cnt_mtg_pref), true, app);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The connect happens during setup, before any button is pressed.
        assertEquals(car, RecordingA2dp.connected);

        Intent scan = open(main, R.id.scan_btn);
        assertEquals(PairedSearchingActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("scan", scan.getStringExtra("scan"));
        Intent paired = open(main, R.id.paired_btn);
        assertEquals(PairedSearchingActivity.class.getName(), paired.getComponent().getClassName());
        // Bonded devices come from a HashSet, so they are compared as sets with no order.
        Set<BluetoothDevice> listed = new HashSet<>(paired.<BluetoothDevice>getParcelableArrayListExtra("device.list"));
        assertEquals(new HashSet<>(Arrays.asList(speaker, car)), listed);
        assertEquals(HistoryActivity.class.getName(), open(main, R.id.history_btn).getComponent().getClassName());
        assertEquals(MyDeviceInfoActivity.class.getName(), open(main, R.id.device_info_btn).getComponent().getClassName());
        assertEquals(BluetoothPrintActivity.class.getName(), open(main, R.id.print_btn).getComponent().getClassName());
    }

    @Test
    public void noConnectWhenOffUnknownOrNotPermitted() {
        Robolectric.buildActivity(MainAct.class).setup(); // auto-connect flag never set
        assertNull(RecordingA2dp.connected);

        PrefWriter.instance.saveBoolean(app.getString(R.string.start_ato_cnt_mtg_pref), true, app);
        // This name is not among the bonded devices, so nothing matches.
        PrefWriter.instance.saveString(app.getString(R.string.save_bt_name_pref), "Headset", app);
        Robolectric.buildActivity(MainAct.class).setup();
        assertNull(RecordingA2dp.connected);

        PrefWriter.instance.saveString(app.getString(R.string.save_bt_name_pref), "Car (A2DP)", app);
        // The name matches again here, so only the missing permission blocks the connect.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Robolectric.buildActivity(MainAct.class).setup();
        assertNull(RecordingA2dp.connected);
    }
}
