package listeners;

import android.app.Dialog;
import android.view.View;

import com.calnonex.bluetooth.pairing.app.auto.connect.PairedSearchingActivity;

/**
 * Refresh dialog Cancel button: closes the dialog.
 */
public class CancelClickListener implements View.OnClickListener {
    public final PairedSearchingActivity activity;
    public final Dialog dialog;

    public CancelClickListener(PairedSearchingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This only dismisses; unlike OkClickListener, it leaves the device list and the scan as
        // they are.
        dialog.dismiss();
    }
}
