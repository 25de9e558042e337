package com.calnonex.bluetooth.pairing.app.auto.connect;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Class responsible for getting a BluetoothA2dp proxy object for
 * control of the Bluetooth connection.
 */
public class A2dpServiceListener implements BluetoothProfile.ServiceListener {

	public interface ConnectHost {

	}

	public ConnectHost host;

	public A2dpServiceListener(ConnectHost host) {
		this.host = host;
	}

	@Override
	public void onServiceConnected(int profile, BluetoothProfile proxy) {
		if( host != null ) {
			connect((BluetoothA2dp) proxy, host);
		}
	}

	@Override
	public void onServiceDisconnected(int profile) {
		// we do nothing here.
	}

	/**
	 * The actual connection method where the A2DP proxy is told to connect
	 * to a bluetooth device.
	 */
	private static void connect(BluetoothA2dp proxy, ConnectHost ui) {
		// try to get the hidden connect method from the proxy class
		Method connect = null;
		try {
			// connect(BluetoothDevice) is looked up by reflection; when it is absent, connect
			// stays null and no connection is tried below.
			connect = BluetoothA2dp.class.getDeclaredMethod("connect", BluetoothDevice.class);
		} catch (NoSuchMethodException e) {
			Log.e("ContentValues", "Unable to find connect(BluetoothDevice) method in BluetoothA2dp proxy.");
		}

		// try to match a device name with a previously paired Bluetooth device
		BluetoothDevice device_to_connect = null;
		// Every ConnectHost passed here is cast to MainAct; any other implementation throws
		// ClassCastException at this line, outside the try.
		BluetoothAdapter adapter = ((MainAct)ui).bluetoothAdapter;
		String savedDeviceName = ((MainAct)ui).savedDeviceName;
		try{
			// if no permission has been opted to access Bluetooth devices,
			// we have to fail here
			if(ContextCompat.checkSelfPermission(((MainAct)ui), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED )
				throw new NullPointerException("No Permission.");

			Set<BluetoothDevice> bonded_devices = adapter.getBondedDevices();

			// A null bonded set is turned into an empty one so the loop simply finds nothing.
			if(bonded_devices == null)
				bonded_devices = new HashSet<BluetoothDevice>();

				for (BluetoothDevice device : bonded_devices) {
						if( ContextCompat.checkSelfPermission(((MainAct)ui), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED )
							return;

						// The saved name must equal the device name; a device with no name never
						// matches.
						if( savedDeviceName.equals(device.getName()) ) {
							Log.v("ContentValues",String.format("Found device with name %s and address %s.",
								device.getName(), device.getAddress()));
							device_to_connect = device;
							break; // after finding first one, none more important
						}
				}

			if( device_to_connect == null )
				Log.w("ContentValues", String.format("Unable to find device with name %s.",savedDeviceName));
		}
		catch( Exception e ) {
			// Any failure during the lookup, permission included, ends with no device and no
			// connect attempt.
			device_to_connect = null;
		}

		if( connect != null && device_to_connect != null ) {
			try {
				connect.setAccessible(true);
				// setAccessible is needed because the method is not part of the public API; errors
				// raised inside it arrive as InvocationTargetException and are only logged.
				connect.invoke(proxy, device_to_connect);
			} catch (InvocationTargetException e) {
				Log.e("ContentValues", "Unable to invoke connect(BluetoothDevice) method on proxy. " +
					e.toString());
			} catch (IllegalAccessException e) {
				Log.e("ContentValues", "Illegal Access! " + e.toString());
			}
		}
	}
}
