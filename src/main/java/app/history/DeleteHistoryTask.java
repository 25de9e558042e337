package app.history;

import android.os.AsyncTask;
import android.widget.Toast;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;

public class DeleteHistoryTask extends AsyncTask<Void, Void, Void> {
    public final HistoryAdapter adapter;
    public final HistoryItem item;

    public DeleteHistoryTask(HistoryAdapter adapter, HistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public Void doInBackground(Void[] params) {
        // Runs off the main thread using the adapter's context for the shared database.
        HistoryDatabase.getInstance(adapter.context)
                .database.taskDao().delete(item);
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // Shows the toast only after the row has been deleted.
        Toast.makeText(adapter.context, R.string.deleted, Toast.LENGTH_LONG).show();
        // Rebinds every row once the row is gone from the database.
        adapter.notifyDataSetChanged();
    }
}
