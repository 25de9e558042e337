package listeners;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.utils.AppSettings;
import app.utils.PrefWriter;

import com.calnonex.bluetooth.pairing.app.auto.connect.DeviceListAdapter;
import com.calnonex.bluetooth.pairing.app.auto.connect.R;

/**
 * Save dialog yes: saves the device at the position as the auto-connect device, as the scan
 * screen's save dialog does.
 */
public class DialogYesClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final int position;
    public final Dialog dialog;

    public DialogYesClickListener(DeviceListAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        AppSettings prefs = AppSettings.getInstance(context);
        // Each confirmed save adds one to the user action counter.
        prefs.setUserActionCounter(prefs.getUserActionCounter() + 1);
        // position must still lie inside adapter.devices. If the list changed after the dialog
        // opened, get throws or picks a different device.
        BluetoothDevice device = adapter.devices.get(position);
        // Only the name is stored, not the address. MainAct reads this key together with the flag
        // below.
        PrefWriter.instance.saveString(context.getString(R.string.save_bt_name_pref), device.getName(), context);
        PrefWriter.instance.saveBoolean(context.getString(R.string.start_ato_cnt_mtg_pref), true, context);
        // If getName returns null, string concatenation makes the toast read "null" followed by
        // the saved message.
        Toast.makeText(context, device.getName() + context.getString(R.string.has_been_saved), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
