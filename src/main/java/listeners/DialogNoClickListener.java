package listeners;

import android.app.Dialog;
import android.view.View;

import com.calnonex.bluetooth.pairing.app.auto.connect.DeviceListAdapter;

/**
 * Save dialog no: closes the dialog.
 */
public class DialogNoClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final Dialog dialog;

    public DialogNoClickListener(DeviceListAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses without touching the saved name or the auto-connect flag, so an earlier choice
        // stays.
        dialog.dismiss();
    }
}
