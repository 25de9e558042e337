package com.calnonex.bluetooth.pairing.app.auto.connect;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import listeners.CancelClickListener;
import listeners.CloseClickListener;
import listeners.OkClickListener;

import app.ads.AdCallback;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import app.history.InsertHistoryTask;
import app.utils.AppSettings;
import app.utils.EventLogger;
import app.utils.PrefWriter;

/**
 * Lists Bluetooth devices, either from a live scan (extra "scan" equal to "scan") or from a list
 * passed in under "device.list".
 */
public class PairedSearchingActivity extends AppCompatActivity {
    public DeviceListAdapter deviceAdapter;
    public ListView deviceList;
    public TextView noDeviceText;
    public ArrayList<BluetoothDevice> devices = new ArrayList<>();
    public static final int NO_VALUE = 0;
    public int selectedIndex;
    public Dialog dialog;
    public BluetoothDevice device;
    public TextView refreshText;
    public String scanType;
    public BluetoothAdapter bluetoothAdapter;
    public AppSettings prefs;

    public static void showToast(PairedSearchingActivity pairedSearchingActivity, String str) {
        Toast.makeText(pairedSearchingActivity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    public final void promptEnableGps() {
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Check if GPS provider is enabled
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // onResume checks this flag to either prompt again or restart discovery once the user
            // comes back from Settings.
            awaitingGps = true; // mark that we are waiting for the user to return from Settings
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setMessage("To scan nearby Bluetooth devices, GPS needs to be enabled on some devices. GPS enabling is only for scanning Bluetooth.Do you want to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", (dialog, id) -> {
                        dialog.cancel();
                        // Open location settings so user can enable GPS
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    })
                    .setNegativeButton("No", (dialog, id) -> dialog.cancel());
            alertDialogBuilder.create().show();
        }
    }

    /**
     * Registered in every mode; a bond moving from bonding to bonded starts a connect and offers
     * to save the device.
     */
    public final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                    int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                    int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
                    if (state == BluetoothDevice.BOND_BONDED && prevState == BluetoothDevice.BOND_BONDING) {
                        PairedSearchingActivity.showToast(PairedSearchingActivity.this, PairedSearchingActivity.this.getString(R.string.paired));
                        // Uses selectedIndex rather than the device in the intent, so it must
                        // still point at the device being paired when the broadcast arrives.
                        BluetoothDevice device = devices.get(selectedIndex);
                        new InsertHistoryTask(PairedSearchingActivity.this, device).execute();
                        showSaveDialog(selectedIndex);
                    } else if (state == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDED) {
                        PairedSearchingActivity.showToast(PairedSearchingActivity.this, PairedSearchingActivity.this.getString(R.string.unpaired));
                    }
                    deviceAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Failures such as an out-of-range index are only logged, and the list is then not
                // refreshed.
                Log.d("TAG", "onReceive: ");
            }

        }
    };

    /**
     * Both dialogs share the dialog field, so opening one replaces the reference to the other.
     */
    public void showSaveDialog(int position) {
        dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.save_device_dialogue);
        dialog.show();
        // Made non-cancelable after show, so only the yes and no buttons close it.
        dialog.setCancelable(false);

        TextView no = dialog.findViewById(R.id.no);
        TextView yes = dialog.findViewById(R.id.yes);
        no.setOnClickListener(view -> {
            dialog.dismiss();
        });
        yes.setOnClickListener(view -> {
            // Saving counts as one user action.
            prefs.setUserActionCounter(prefs.getUserActionCounter() + 1);
            PrefWriter prefWriter = PrefWriter.instance;
            // Saves the device name and turns on the auto-connect preference; getName may be null
            // for devices with no reported name.
            prefWriter.saveString(getString(R.string.save_bt_name_pref),
                    devices.get(position).getName(), PairedSearchingActivity.this);
            prefWriter.saveBoolean(getString(R.string.start_ato_cnt_mtg_pref),
                    true, PairedSearchingActivity.this);
            Toast.makeText(PairedSearchingActivity.this, devices.get(position).getName() + getString(R.string.has_been_saved), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
    }


    public void showSearchingDialog() {
        dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.searching_dailogue);
        dialog.show();
        dialog.setCancelable(false);

        ImageView cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> {
            EventLogger.logEvent(PairedSearchingActivity.this, "cancel_scanning_dialog");

            // Discovery is only cancelled and the dialog dismissed once the interstitial callback
            // runs; a successful ad resets the press count to zero.
            InterstitialAdManager.getInstance().showInterstitial(PairedSearchingActivity.this, new AdCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        prefs.setUserActionCounter(0);
                    }
                    bluetoothAdapter.cancelDiscovery();
                    dialog.dismiss();
                }
            }, true);

        });

    }

    public boolean awaitingGps = false;

    @Override
    public void onBackPressed() {
        if (prefs.isBackPressCount()) {
            prefs.setUserActionCounter(prefs.getUserActionCounter() + 1);
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_searching_paired);
        scanType = getIntent().getStringExtra("scan");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        deviceList = findViewById(R.id.lv_paired);
        noDeviceText = findViewById(R.id.no_device_found);
        deviceAdapter = new DeviceListAdapter(this);
        prefs = AppSettings.getInstance(PairedSearchingActivity.this);
        refreshText = findViewById(R.id.refresh_txt_id);
        // The scan branch registers discoveryReceiver; the list branch never does, which is why
        // onDestroy guards its unregister call.
        if (scanType != null && scanType.equals("scan")) {
            if (AppSettings.prefs.getBoolean("setIsScanNativeAdShow12", false)) {
                findViewById(R.id.native_container_id).setVisibility(View.VISIBLE);
                NativeAdLoader nativeAdLoader = new NativeAdLoader();
                nativeAdLoader.loadNativeAd(this, (FrameLayout) findViewById(R.id.native_container_id), false);
            } else if (AppSettings.getInstance(PairedSearchingActivity.this).isAdInvisibleNative()) {
                findViewById(R.id.native_container_id).setVisibility(View.GONE);
            }
            TextView statusText = findViewById(R.id.tv_status);
            statusText.setText(R.string.scanned_devices);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(discoveryReceiver, filter);
            // A failed start on Android 12 or later without BLUETOOTH_CONNECT returns early,
            // skipping the refresh handler, adapter, bond receiver and back button set up below.
            if (!bluetoothAdapter.startDiscovery()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (checkPermission(android.Manifest.permission.BLUETOOTH_CONNECT, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                // On a failed start, asking for GPS covers devices that need location enabled to
                // scan.
                promptEnableGps();
            }
            refreshText.setOnClickListener(view -> {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater factory = LayoutInflater.from(this);
                final View refreshDialogView = factory.inflate(R.layout.refresh_dialog, null);
                final AlertDialog dialog = builder.create();
                dialog.setView(refreshDialogView);
                Button okayBtn = refreshDialogView.findViewById(R.id.okay_btn_id);
                Button cancelBtn = refreshDialogView.findViewById(R.id.cancel_btn_id);
                ImageView closeIcon = refreshDialogView.findViewById(R.id.close_bottom_sheet_icon_id);

                cancelBtn.setOnClickListener(new CancelClickListener(this, dialog));
                closeIcon.setOnClickListener(new CloseClickListener(this, dialog));
                okayBtn.setOnClickListener(new OkClickListener(this, dialog));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
            });

        } else {
            findViewById(R.id.native_container_id).setVisibility(View.GONE);
            refreshText.setVisibility(View.GONE);
            try {
                // A missing extras bundle throws here and is only logged, leaving devices as the
                // empty list from the field.
                ArrayList<BluetoothDevice> receivedDevices = getIntent().getExtras().getParcelableArrayList("device.list");
                devices = receivedDevices;
                deviceAdapter.devices = receivedDevices;
                if (devices == null || devices.size() == 0) {
                    noDeviceText.setVisibility(View.VISIBLE);
                    deviceList.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                EventLogger.logEvent(PairedSearchingActivity.this, "exception_getParcelableArrayList");
            }
        }
        // Keeps the position for bondReceiver, then bonds the device or removes its bond.
        deviceAdapter.pairClickListener = new DeviceListAdapter.OnPairClickListener() {
            @Override
            public void onPairClick(int position) {
                selectedIndex = position;
                device = devices.get(position);
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    device.createBond();
                    return;
                }
                try {
                    // removeBond is hidden from the public API, so it is called by reflection.
                    device.getClass().getMethod("removeBond").invoke(device);
                } catch (Exception e) {
                    Log.d("TAG", "removeBond: " + e.getMessage());
                }
            }
        };
        deviceList.setAdapter(deviceAdapter);
        // Registered only after the early return above, so onDestroy guards its unregister call.
        registerReceiver(bondReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        findViewById(R.id.back_press).setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(bondReceiver);
        } catch (Exception ignored) {
        }
        // discoveryReceiver is final and never null; the try block is what covers the case where
        // it was never registered.
        if (discoveryReceiver != null) {
            try {
                unregisterReceiver(discoveryReceiver);
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();
    }

    /**
     * Builds the scan results into devices; the searching dialog opens on discovery start and
     * closes when discovery ends.
     */
    public final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // Bluetooth state changed
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                    // Discovery has started
                    showSearchingDialog();
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    // Discovery has finished
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    deviceAdapter.devices = devices;
                    deviceAdapter.notifyDataSetChanged();
                    if (devices == null || devices.size() == 0) {
                        noDeviceText.setVisibility(View.VISIBLE);
                        deviceList.setVisibility(View.GONE);
                    }
                } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // A Bluetooth device has been found
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Repeat ACTION_FOUND broadcasts for one device are dropped via equals on
                    // BluetoothDevice.
                    if (!devices.contains(device)) {
                        devices.add(device);
                        deviceAdapter.devices = devices;
                        deviceAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                Log.d("TAG", "onReceive: ");
            }
        }
    };

    @Override
    public void onPause() {
        // Discovery is stopped whenever the screen leaves the foreground and only restarted in
        // onResume after a GPS prompt.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The flag is cleared first, so each return from Settings is handled once; if GPS is still
        // off the prompt sets it again.
        if (awaitingGps) {
            awaitingGps = false;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                promptEnableGps();
            } else if (bluetoothAdapter != null) {
                bluetoothAdapter.startDiscovery();
            }
        }
        super.onResume();
    }
}
