package listeners;

import android.app.Dialog;

import com.calnonex.bluetooth.pairing.app.auto.connect.PairedSearchingActivity;

/**
 * Refresh dialog close icon: closes the dialog, as Cancel does.
 */
public class CloseClickListener extends CancelClickListener {

    /**
     * Adds no behaviour: onClick comes from CancelClickListener, so both buttons act alike.
     */
    public CloseClickListener(PairedSearchingActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
