package com.calnonex.bluetooth.pairing.app.auto.connect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.*;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calnonex.bluetooth.pairing.app.auto.connect.printer.BTDeviceList;
import java.io.InputStream;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPrintActivityTest {
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Before
    public void reset() {
        BTDeviceList.socket = null;
        BTDeviceList.bluetoothAdapter = null;
        BTDeviceList.deviceAdapter = null;
        BluetoothPrintActivity.socket = null;
        BluetoothPrintActivity.outputStream = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
    }

    private BluetoothDevice device(String address, String name) {
        BluetoothDevice d = adapter.getRemoteDevice(address);
        shadowOf(d).setName(name);
        shadowOf(d).setUuids(new ParcelUuid[]{ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB")});
        return d;
    }

    private static String sent(InputStream sink) throws Exception {
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, "ISO-8859-1");
    }

    @Test
    public void picksPrinterFromListThenPrintsTypedText() throws Exception {
        shadowOf(adapter).setBondedDevices(Set.of(device("00:11:22:33:44:55", "Paired")));
        BluetoothPrintActivity print = Robolectric.buildActivity(BluetoothPrintActivity.class).setup().get();
        ((EditText) print.findViewById(R.id.message)).setText("Hello");
        print.findViewById(R.id.printButton).performClick();
        IntentForResult pick = shadowOf(print).getNextStartedActivityForResult();
        assertEquals(BTDeviceList.class.getName(), pick.intent.getComponent().getClassName());

        BTDeviceList list = Robolectric.buildActivity(BTDeviceList.class, pick.intent).setup().get();
        IntentForResult enable = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(4096, enable.requestCode);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        shadowOf(list).receiveResult(enable.intent, Activity.RESULT_OK, null);
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device("AA:BB:CC:DD:EE:FF", "Found"));
        list.sendBroadcast(found);
        list.sendBroadcast(found); // a device found twice is listed once
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = list.findViewById(R.id.printer_device_recycler_id);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertEquals(2, rows.getChildCount());
        assertEquals("Paired", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("AA:BB:CC:DD:EE:FF", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_address)).getText().toString());

        rows.getChildAt(0).performClick();
        for (int i = 0; i < 500 && !list.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.isFinishing());
        assertNotNull(BTDeviceList.socket);
        assertEquals(1, shadowOf(adapter.getRemoteDevice("00:11:22:33:44:55")).getFetchUuidsWithSdpCount());

        InputStream sink = shadowOf(BTDeviceList.socket).getOutputStreamSink();
        shadowOf(print).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertEquals("\u001b!\u0000Hello\r\r\r", sent(sink));

        // now connected: the button prints at once, without opening the list again
        print.findViewById(R.id.printButton).performClick();
        assertNull(shadowOf(print).getNextStartedActivityForResult());
        assertEquals("\u001b!\u0000Hello\r\r\r", sent(sink));
    }

    @Test
    public void deviceListWithoutConnectPermissionClosesCleanly() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.BLUETOOTH_CONNECT");
        ActivityController<BTDeviceList> list = Robolectric.buildActivity(BTDeviceList.class).setup();
        assertTrue(list.get().isFinishing());
        list.destroy();
    }
}
