package app.history;

import android.bluetooth.BluetoothDevice;
import android.os.AsyncTask;

import com.calnonex.bluetooth.pairing.app.auto.connect.PairedSearchingActivity;

/**
 * Records a newly paired device (name and address) in the history database, off the main thread.
 */
public class InsertHistoryTask extends AsyncTask<Void, Void, Void> {
    public final PairedSearchingActivity activity;
    public final BluetoothDevice device;

    public InsertHistoryTask(PairedSearchingActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public Void doInBackground(Void[] params) {
        HistoryItem item = new HistoryItem();
        // getName() can return null for a device with no known name; such a row is stored with a
        // null name.
        item.name = device.getName();
        item.address = device.getAddress();
        // Runs on the AsyncTask worker thread, since Room refuses queries on the main thread.
        HistoryDatabase.getInstance(activity.getApplicationContext()).database.taskDao().insert(item);
        return null;
    }
}
