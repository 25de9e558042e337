package listeners;

import android.app.Dialog;
import android.view.View;

import com.calnonex.bluetooth.pairing.app.auto.connect.PairedSearchingActivity;

/**
 * Refresh dialog OK: closes the dialog, empties the device list and scans again.
 */
public class OkClickListener implements View.OnClickListener {
    public final PairedSearchingActivity activity;
    public final Dialog dialog;

    public OkClickListener(PairedSearchingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The list is cleared and the adapter told before discovery starts, so rows from the new
        // scan are never mixed with old ones.
        activity.devices.clear();
        activity.deviceAdapter.notifyDataSetChanged();
        activity.noDeviceText.setVisibility(View.GONE);
        activity.deviceList.setVisibility(View.VISIBLE);
        activity.bluetoothAdapter.startDiscovery();
    }
}
