package app.history;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public DeleteClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Starts the background delete, then drops the row from the list at once without waiting for
     * it.
     */
    @Override
    public void onClick(View view) {
        try {
            HistoryItem item = adapter.items.get(position);
            DeleteHistoryTask task = new DeleteHistoryTask(adapter, item);
            task.execute();
            // Removes by the position captured at bind time; any exception here is swallowed and
            // the click does nothing.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        } catch (Exception ignored) {

        }
    }
}
