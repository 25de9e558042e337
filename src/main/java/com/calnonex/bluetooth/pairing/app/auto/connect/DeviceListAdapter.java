package com.calnonex.bluetooth.pairing.app.auto.connect;

import android.app.Dialog;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import listeners.DialogNoClickListener;
import listeners.DialogYesClickListener;

/**
 * Custom Adapter class for Device data set
 *
 */
public class DeviceListAdapter extends BaseAdapter {
    /**
     * Inflates list_item_device rows; rows are recycled through the ViewHolder stored as the
     * view's tag.
     */
    public LayoutInflater inflater;

    // List of BluetoothDevice objects fed to this class
    public List<BluetoothDevice> devices;
    public OnPairClickListener pairClickListener;
    public Context context;

    /**
     * Caches row child views so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView addressView;
        public TextView pairButton;
        public RelativeLayout itemLayout;
    }

    public DeviceListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public interface OnPairClickListener {
        void onPairClick(int position);
    }

    @Override
    public int getCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers read devices by position or through the pair listener, never
        // through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // General ListView optimization code.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_device, null);
            holder = new ViewHolder();
            holder.iconView = convertView.findViewById(R.id.deviceIcon);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.addressView = convertView.findViewById(R.id.tv_address);
            holder.pairButton = convertView.findViewById(R.id.btn_pair);
            holder.itemLayout = convertView.findViewById(R.id.main_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position must be within devices, which getCount guarantees while the list is unchanged
        // between count and draw.
        BluetoothDevice device = devices.get(position);

        BluetoothClass bluetoothClass = device.getBluetoothClass();

        // getBluetoothClass may be null; the resulting exception is logged and the row gets the
        // generic Bluetooth icon, not whatever a recycled row last showed.
        try {
            // Computers and video monitor or VCR classes share the desktop icon.
            if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_LAPTOP ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_DESKTOP ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_SERVER ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_UNCATEGORIZED ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_WEARABLE ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_VCR) {

                holder.iconView.setImageResource(R.drawable.ic_desktop);

            } else if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_CELLULAR ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_CORDLESS ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_ISDN ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_SMART ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_UNCATEGORIZED) {

                holder.iconView.setImageResource(R.drawable.ic_phone);

            } else if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO) {

                holder.iconView.setImageResource(R.drawable.ic_speaker);

            } else if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.WEARABLE_WRIST_WATCH ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.WEARABLE_UNCATEGORIZED ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.WEARABLE_PAGER) {

                holder.iconView.setImageResource(R.drawable.ic_watch);

            } else if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.TOY_VEHICLE) {
                holder.iconView.setImageResource(R.drawable.ic_car);
            } else if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET) {
                holder.iconView.setImageResource(R.drawable.ic_headphone);
            } else {
                // Any class not listed above falls back to the generic Bluetooth icon.
                holder.iconView.setImageResource(R.drawable.ic_bluetooth_2);
            }
        } catch (Exception e) {
            Log.d("TAG", "getView: " + e.getMessage());
            holder.iconView.setImageResource(R.drawable.ic_bluetooth_2);
        }

        holder.nameView.setText(device.getName());
        holder.addressView.setText(device.getAddress());
        // Bonded devices show the unpair label, all others the pair label.
        holder.pairButton.setText(device.getBondState() == BluetoothDevice.BOND_BONDED ? context.getString(R.string.unpair) : context.getString(R.string.pairr));

        // Listeners are reattached on every bind so a recycled row reports its current position,
        // not the one it was first drawn for.
        holder.pairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Let the listener pair or unpair the device at this position
                if (pairClickListener != null)
                    pairClickListener.onPairClick(position);
            }
        });

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compared against the literal "Unpair", not R.string.unpair; the dialog only
                // opens when the label string equals that text exactly.
                if (holder.pairButton.getText().equals("Unpair")){
                    final Dialog dialog = new Dialog(context);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.save_device_dialogue);
                    dialog.show();
                    // Not cancelable, so the dialog closes only through the yes or no handlers.
                    dialog.setCancelable(false);
                    TextView txtYes = dialog.findViewById(R.id.yes);
                    TextView txtNo = dialog.findViewById(R.id.no);


                    // The yes handler receives the adapter and row position; the no handler only
                    // the adapter and dialog.
                    txtYes.setOnClickListener(new DialogYesClickListener(DeviceListAdapter.this, position, dialog));
                    txtNo.setOnClickListener(new DialogNoClickListener(DeviceListAdapter.this, dialog));
                }

            }
        });


        return convertView;
    }
}
