package app.history;

import android.os.AsyncTask;
import android.view.View;

import com.calnonex.bluetooth.pairing.app.auto.connect.history.HistoryActivity;

import java.util.List;

public class LoadHistoryTask extends AsyncTask<Void, Void, List<HistoryItem>> {
    public final HistoryActivity activity;

    public LoadHistoryTask(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<HistoryItem> doInBackground(Void[] params) {
        // Runs off the main thread and also stores the list on the activity, so the adapter and
        // activity share the same list.
        activity.historyItems =
                HistoryDatabase.getInstance(activity.getApplicationContext()).database.taskDao().getAll();
        return activity.historyItems;
    }

    @Override
    public void onPostExecute(List<HistoryItem> items) {
        super.onPostExecute(items);
        activity.historyAdapter = new HistoryAdapter(activity, items);
        activity.historyList.setAdapter(activity.historyAdapter);
        // An empty result shows the empty view and hides the list; a non-empty result leaves
        // visibility as it was.
        if (items.size() < 1) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.historyList.setVisibility(View.GONE);
        }
        activity.historyAdapter.listener = new HistoryListener(this);
    }
}
