package com.calnonex.bluetooth.pairing.app.auto.connect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.InterstitialAdManager;
import app.history.HistoryDatabase;
import app.history.HistoryItem;
import app.utils.AppSettings;
import app.utils.PrefWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PairedSearchingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Before
    public void reset() {
        AppSettings.instance = null;
        AppSettings.prefs = null;
        PrefWriter.instance.prefs = null;
        // The previous instance's database is closed before the singleton is dropped, so it does
        // not stay open into the next test.
        if (HistoryDatabase.instance != null) HistoryDatabase.instance.database.close();
        HistoryDatabase.instance = null;
        InterstitialAdManager.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    private BluetoothDevice device(String address, String name, int deviceClass, int bondState) {
        BluetoothDevice d = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice s = shadowOf(d);
        s.setName(name);
        s.setBluetoothClass(new BluetoothClass(deviceClass));
        s.setBondState(bondState);
        s.setCreatedBond(true); // lets the shadow's createBond/removeBond change the bond state
        return d;
    }

    /**
     * Idling the main looper runs the receivers before the caller asserts. Adapter-level actions
     * pass a null device and unused states.
     */
    private void broadcast(String action, BluetoothDevice d, int state, int previous) {
        Intent i = new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, d)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous);
        app.sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ListView rows exist only after populateItems. It is called on each read so a row reflects
     * later adapter changes, such as the button text after an unpair.
     */
    private static View row(PairedSearchingActivity a, int position) {
        ListView list = a.findViewById(R.id.lv_paired);
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The serial executor runs tasks one at a time in order, so this latch trips only after tasks
     * queued earlier, such as the history insert. The idle then delivers their main-thread
     * results.
     */
    private static void drainAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PairedSearchingActivity scan() {
        Intent i = new Intent(app, PairedSearchingActivity.class).putExtra("scan", "scan");
        return Robolectric.buildActivity(PairedSearchingActivity.class, i).setup().get();
    }

    private SharedPreferences appPrefs() {
        return app.getSharedPreferences(app.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
    }

    @Test
    public void scanListsFoundDevicesOncePairsRecordsAndSaves() throws Exception {
        BluetoothDevice phone = device("00:11:22:33:44:55", "Phone",
                BluetoothClass.Device.PHONE_SMART, BluetoothDevice.BOND_NONE);
        BluetoothDevice headset = device("66:77:88:99:AA:BB", "Headset",
                BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES, BluetoothDevice.BOND_BONDED);
        PairedSearchingActivity a = scan();
        // Opening in scan mode starts discovery at once.
        assertTrue(adapter.isDiscovering());

        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED, null, 0, 0);
        Dialog searching = ShadowDialog.getLatestDialog();
        assertTrue(searching.isShowing());
        assertNotNull(searching.findViewById(R.id.cancel));
        broadcast(BluetoothDevice.ACTION_FOUND, phone, 0, 0);
        // This is a new lookup of the phone's address. It must not add a second row, which the
        // count of 2 below checks.
        broadcast(BluetoothDevice.ACTION_FOUND, adapter.getRemoteDevice("00:11:22:33:44:55"), 0, 0);
        broadcast(BluetoothDevice.ACTION_FOUND, headset, 0, 0);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, null, 0, 0);
        // The finished broadcast dismisses the searching dialog.
        assertFalse(searching.isShowing());

        assertEquals(2, ((ListView) a.findViewById(R.id.lv_paired)).getAdapter().getCount());
        View first = row(a, 0);
        View second = row(a, 1);
        assertEquals("Phone", text(first, R.id.tv_name));
        assertEquals("00:11:22:33:44:55", text(first, R.id.tv_address));
        assertEquals("Pair", text(first, R.id.btn_pair));
        assertEquals(R.drawable.ic_phone, shadowOf(((ImageView) first.findViewById(R.id.deviceIcon)).getDrawable()).getCreatedFromResId());
        assertEquals("Headset", text(second, R.id.tv_name));
        assertEquals("Unpair", text(second, R.id.btn_pair));
        assertEquals(R.drawable.ic_headphone, shadowOf(((ImageView) second.findViewById(R.id.deviceIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, a.findViewById(R.id.no_device_found).getVisibility());

        first.findViewById(R.id.btn_pair).performClick();
        assertEquals(BluetoothDevice.BOND_BONDED, phone.getBondState()); // createBond was called
        // The "Paired" toast comes from this broadcast, not from the click.
        broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, phone,
                BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING);
        assertEquals("Paired", ShadowToast.getTextOfLatestToast());
        drainAsyncTasks();
        List<HistoryItem> history = CompletableFuture
                .supplyAsync(HistoryDatabase.getInstance(app).database.taskDao()::getAll).get();
        assertEquals(1, history.size());
        assertEquals("Phone", history.get(0).name);
        assertEquals("00:11:22:33:44:55", history.get(0).address);

        // Pairing leads to the save dialog. "Yes" stores the name and turns on the auto-connect
        // flag.
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.yes).performClick();
        assertFalse(save.isShowing());
        assertEquals("Phone", appPrefs().getString(app.getString(R.string.save_bt_name_pref), null));
        assertTrue(appPrefs().getBoolean(app.getString(R.string.start_ato_cnt_mtg_pref), false));
    }

    @Test
    public void cancelRefreshAndEmptyScan() {
        PairedSearchingActivity a = scan();
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED, null, 0, 0);
        Dialog searching = ShadowDialog.getLatestDialog();
        searching.findViewById(R.id.cancel).performClick(); // no ad: the callback answers false
        assertFalse(searching.isShowing());
        // Cancel must also stop discovery, not just close the dialog.
        assertFalse(adapter.isDiscovering());

        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, null, 0, 0);
        // With nothing found, the empty text replaces the list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_device_found).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lv_paired).getVisibility());

        // Both ways of dismissing the refresh dialog must leave discovery stopped.
        for (int button : new int[] {R.id.cancel_btn_id, R.id.close_bottom_sheet_icon_id}) {
            a.findViewById(R.id.refresh_txt_id).performClick();
            Dialog refresh = ShadowDialog.getLatestDialog();
            refresh.findViewById(button).performClick();
            assertFalse(refresh.isShowing());
        }
        assertFalse(adapter.isDiscovering());
        // A device is seeded to check that "okay" clears the old results before scanning again.
        a.devices.add(adapter.getRemoteDevice("00:11:22:33:44:55"));
        a.findViewById(R.id.refresh_txt_id).performClick();
        Dialog refresh = ShadowDialog.getLatestDialog();
        refresh.findViewById(R.id.okay_btn_id).performClick();
        assertFalse(refresh.isShowing());
        assertTrue(a.devices.isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lv_paired).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.no_device_found).getVisibility());
        assertTrue(adapter.isDiscovering());
    }

    /**
     * startDiscovery returns false to simulate a failed scan start.
     */
    @Implements(BluetoothAdapter.class)
    public static class DiscoveryFails extends ShadowBluetoothAdapter {
        @Implementation
        protected boolean startDiscovery() {
            return false;
        }
    }

    @Test
    @Config(shadows = DiscoveryFails.class)
    public void failedDiscoveryPromptsForGpsOrClosesWithoutConnectPermission() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is off, so the failed scan leads to the location prompt.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        PairedSearchingActivity a = scan();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // Without connect permission, the activity must still get through create and destroy.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Intent i = new Intent(app, PairedSearchingActivity.class).putExtra("scan", "scan");
        Robolectric.buildActivity(PairedSearchingActivity.class, i).setup().destroy();
    }

    /**
     * Passing "device.list" without the "scan" extra opens the paired-list mode.
     */
    private PairedSearchingActivity list(BluetoothDevice... devices) {
        Intent i = new Intent(app, PairedSearchingActivity.class)
                .putParcelableArrayListExtra("device.list", new ArrayList<>(Arrays.asList(devices)));
        return Robolectric.buildActivity(PairedSearchingActivity.class, i).setup().get();
    }

    @Test
    public void pairedListSavesOnRowTapAndUnpairs() {
        BluetoothDevice speaker = device("00:11:22:33:44:55", "Speaker",
                BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER, BluetoothDevice.BOND_BONDED);
        BluetoothDevice watch = device("66:77:88:99:AA:BB", "Watch",
                BluetoothClass.Device.WEARABLE_WRIST_WATCH, BluetoothDevice.BOND_BONDED);
        PairedSearchingActivity a = list(speaker, watch);
        assertEquals(View.GONE, a.findViewById(R.id.no_device_found).getVisibility());
        assertEquals("Speaker", text(row(a, 0), R.id.tv_name));
        assertEquals("Watch", text(row(a, 1), R.id.tv_name));

        // Tapping the row body, not its pair button, opens the save dialog.
        row(a, 1).findViewById(R.id.main_layout).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.no).performClick();
        assertFalse(save.isShowing());
        // "No" must store no name.
        assertNull(appPrefs().getString(app.getString(R.string.save_bt_name_pref), null));

        row(a, 1).findViewById(R.id.main_layout).performClick();
        save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.yes).performClick();
        assertFalse(save.isShowing());
        assertEquals("Watch", appPrefs().getString(app.getString(R.string.save_bt_name_pref), null));
        assertTrue(appPrefs().getBoolean(app.getString(R.string.start_ato_cnt_mtg_pref), false));

        row(a, 0).findViewById(R.id.btn_pair).performClick();
        // The bond change alone does not update the row. The "Unpaired" toast and the "Pair" text
        // follow the broadcast.
        assertEquals(BluetoothDevice.BOND_NONE, speaker.getBondState()); // removeBond was called
        broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, speaker,
                BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDED);
        assertEquals("Unpaired", ShadowToast.getTextOfLatestToast());
        assertEquals("Pair", text(row(a, 0), R.id.btn_pair));
    }

    @Test
    public void emptyPairedListShowsEmptyText() {
        // An empty device list shows the empty text and hides the list.
        PairedSearchingActivity a = list();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_device_found).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lv_paired).getVisibility());
    }
}
