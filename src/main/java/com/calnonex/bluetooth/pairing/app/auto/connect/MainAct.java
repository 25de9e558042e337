package com.calnonex.bluetooth.pairing.app.auto.connect;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.calnonex.bluetooth.pairing.app.auto.connect.history.HistoryActivity;

import java.util.ArrayList;

/**
 * Main screen: opens the other screens and connects the saved auto-connect device.
 */
public class MainAct extends AppCompatActivity implements A2dpServiceListener.ConnectHost {
    public BluetoothAdapter bluetoothAdapter;
    public String savedDeviceName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The screens check these at run time; from Android 12 on Bluetooth has its own.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // This call returns at once, so the adapter work below runs before the user answers.
        ActivityCompat.requestPermissions(this, permissions, 1);

        // The save dialogs write the device name and the flag through PrefWriter.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_pref_name), MODE_PRIVATE);
        // This is null when nothing has been saved, and that skips auto-connect below.
        savedDeviceName = prefs.getString(getString(R.string.save_bt_name_pref), null);
        // getDefaultAdapter returns null on a device without Bluetooth. Auto-connect needs the
        // flag, a saved name and an adapter.
        if (prefs.getBoolean(getString(R.string.start_ato_cnt_mtg_pref), false) && savedDeviceName != null
                && bluetoothAdapter != null) {
            // The A2DP proxy arrives later through the listener's callback, not as a result of
            // this call.
            bluetoothAdapter.getProfileProxy(this, new A2dpServiceListener(this), BluetoothProfile.A2DP);
        }

        // This opens the same activity as the paired button; only the extra differs: "scan" here,
        // "device.list" there.
        findViewById(R.id.scan_btn).setOnClickListener(view ->
                startActivity(new Intent(this, PairedSearchingActivity.class).putExtra("scan", "scan")));
        // getBondedDevices returns a Set. It is copied into an ArrayList because
        // putParcelableArrayListExtra takes only an ArrayList.
        findViewById(R.id.paired_btn).setOnClickListener(view ->
                startActivity(new Intent(this, PairedSearchingActivity.class).putParcelableArrayListExtra(
                        "device.list", new ArrayList<>(bluetoothAdapter.getBondedDevices()))));
        findViewById(R.id.history_btn).setOnClickListener(view ->
                startActivity(new Intent(this, HistoryActivity.class)));
        findViewById(R.id.device_info_btn).setOnClickListener(view ->
                startActivity(new Intent(this, MyDeviceInfoActivity.class)));
        findViewById(R.id.print_btn).setOnClickListener(view ->
                startActivity(new Intent(this, BluetoothPrintActivity.class)));
    }
}
