package com.calnonex.bluetooth.pairing.app.auto.connect.printer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.EventLogger;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Lists paired and discovered Bluetooth devices and opens an RFCOMM socket to the tapped one.
 */
public class BTDeviceList extends AppCompatActivity {
    /**
     * Static, so it outlives this activity; connection threads read devices from it, not from the
     * list.
     */
    public static ArrayAdapter<BluetoothDevice> deviceAdapter;
    public List<BluetoothDevice> devices = new ArrayList<>();

    public DeviceAdapter adapter;
    public RecyclerView deviceList;
    public static BluetoothAdapter bluetoothAdapter = null;
    public static BluetoothSocket socket = null;

    /**
     * Returns 0 when ready, -1 with no Bluetooth adapter, -2 when permission is missing or the
     * enable request cannot start.
     */
    public final int prepareBluetooth() {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 31 on, BLUETOOTH_CONNECT is a runtime permission and every adapter call below
        // needs it.
        if ((sdkInt >= Build.VERSION_CODES.S) && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
            return -2;
        }

        try {
            // Any earlier socket is closed so a refresh starts with no open connection.
            if (socket != null) {
                socket.close();
                socket = null;
            }

            if ((sdkInt < Build.VERSION_CODES.S)
                    || (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
                    PackageManager.PERMISSION_GRANTED)) {
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.cancelDiscovery();
                }

                if (deviceAdapter != null) {
                    deviceAdapter.clear();
                    deviceAdapter = null;
                }

                if (devices != null) {
                    devices.clear();
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Any Throwable during cleanup is swallowed so the adapter lookup below still
                // runs.
                finalize();
            }
        } catch (Throwable ignored) {
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(), "Bluetooth not supported!", Toast.LENGTH_LONG)
                    .show();
            return -1;
        }

        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }

        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        try {
            // Request code 4096 is matched in onActivityResult.
            startActivityForResult(enableBtIntent, 4096);
        } catch (Exception e) {
            return -2;
        }
        Toast.makeText(getApplicationContext(), R.string.getting_all_available_bluetooth_devices,
                Toast.LENGTH_SHORT).show();
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int sdkInt = Build.VERSION.SDK_INT;

        if ((sdkInt >= Build.VERSION_CODES.S)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        // Discovery restarts below whatever the result was.
        if (requestCode == 4096) {
            if (resultCode == RESULT_OK) {
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                try {
                    if (deviceAdapter == null) {
                        deviceAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.id.text1);
                    }
                    if (pairedDevices.size() > 0) {
                        for (BluetoothDevice device : pairedDevices) {
                            if (deviceAdapter.getPosition(device) < 0) {
                                deviceAdapter.add(device);
                                devices.add(device);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Found devices arrive through discoveryReceiver; this runs even when the user declined,
        // and the adapter may be null.
        bluetoothAdapter.startDiscovery();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blt_printer_list);
        try {
            // Any failure to prepare Bluetooth closes the screen before the list is built.
            int state = prepareBluetooth();
            if (state != 0) {
                finish();
                return;
            }
        } catch (Exception e) {
            finish();
            return;
        }

        deviceList = findViewById(R.id.printer_device_recycler_id);
        adapter = new DeviceAdapter();
        deviceList.setAdapter(adapter);

        IntentFilter entryFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);

        // Registration follows adapter creation because onReceive notifies the adapter.
        registerReceiver(discoveryReceiver, entryFilter);

        findViewById(R.id.back_press).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.refresh_txt_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh clears the lists and shows the enable prompt again.
                prepareBluetooth();
            }
        });
    }

    public final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice entry =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                try {
                    // The shared adapter is created lazily because prepareBluetooth sets it to
                    // null.
                    if (deviceAdapter == null) {
                        deviceAdapter = new ArrayAdapter<>(getApplicationContext(),
                                android.R.id.text1);
                    }
                    int position = deviceAdapter.getPosition(entry);

                    // getPosition returns a negative value for an unseen device, which keeps
                    // duplicates out of both lists.
                    if (position < 0) {
                        deviceAdapter.add(entry);
                        devices.add(entry);
                        // Notifies the RecyclerView that its data changed.
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Paired with the registerReceiver in onCreate; when onCreate finished early nothing was
        // registered, and the try block covers that case.
        if (discoveryReceiver != null) {
            try {
                unregisterReceiver(discoveryReceiver);
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();
    }

    /**
     * Runs on the UI thread after a failed connect: shows the error and restarts discovery.
     */
    public Runnable connectionFailedTask = new Runnable() {
        @Override
        public void run() {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && ContextCompat.checkSelfPermission(BTDeviceList.this,
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            EventLogger.showToast(BTDeviceList.this, getString(R.string.cannot_establish_connection));
            bluetoothAdapter.startDiscovery();
        }
    };

    public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DeviceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_printer, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && ContextCompat.checkSelfPermission(BTDeviceList.this,
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Rows read from devices, while connections read from deviceAdapter; both lists must
            // stay in the same order.
            String name = devices.get(position).getName();
            String address = devices.get(position).getAddress();
            ((DeviceViewHolder) holder).nameView.setText(name);
            ((DeviceViewHolder) holder).addressView.setText(address);
        }

        @Override
        public int getItemCount() {
            // A null list is replaced so the count is never taken on null.
            if (devices == null) {
                devices = new ArrayList<>();
            }
            return devices.size();
        }

        public class DeviceViewHolder extends RecyclerView.ViewHolder {
            public TextView addressView;
            public TextView nameView;

            public DeviceViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                addressView = itemView.findViewById(R.id.tv_address);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && ContextCompat.checkSelfPermission(BTDeviceList.this,
                                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // Adapter position of this row at click time.
                        final int position = getAdapterPosition();
                        if (bluetoothAdapter == null) {
                            return;
                        }
                        // Discovery is cancelled first because it slows an RFCOMM connect.
                        if (bluetoothAdapter.isDiscovering()) {
                            bluetoothAdapter.cancelDiscovery();
                        }
                        Thread connectThread = null;
                        String deviceName = devices.get(position).getName();
                        if (deviceName != null) {
                            EventLogger.showToast(BTDeviceList.this,
                                    getString(R.string.connecting_to) + devices.get(position).getName());
                        } else {
                            EventLogger.showToast(BTDeviceList.this, getString(R.string.connecting));
                        }
                        connectThread = new Thread(new Runnable() {
                            public void run() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // The permission is checked again on the worker thread, as it
                                    // may be revoked after the click.
                                    if (checkPermission(Manifest.permission.BLUETOOTH_CONNECT, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                }
                                try {
                                    deviceAdapter.getItem(position).fetchUuidsWithSdp();
                                    // Uses the first cached service UUID; a device with none
                                    // throws here and takes the failure path.
                                    UUID id = deviceAdapter.getItem(position).getUuids()[0].getUuid();
                                    socket = deviceAdapter.getItem(position).createRfcommSocketToServiceRecord(id);
                                    if (socket == null) {
                                        EventLogger.showToast(BTDeviceList.this, getString(R.string.error_while_connecting));
                                        return;
                                    }
                                    // Blocking call, so it runs off the UI thread.
                                    socket.connect();
                                } catch (Exception e) {
                                    Log.d("CoderTag", "run: " + e.getMessage());
                                    runOnUiThread(connectionFailedTask);
                                    try {
                                        socket.close();
                                    } catch (Exception ex) {
                                        Log.d("CoderTag", "run: " + ex.getMessage());
                                    }
                                    // Cleared so the next prepareBluetooth skips closing it.
                                    socket = null;
                                } finally {
                                    // The screen closes after every connection attempt
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    });
                                }
                            }
                        });

                        connectThread.start();
                    }
                });
            }
        }
    }
}
