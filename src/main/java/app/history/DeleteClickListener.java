package app.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DeleteClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public DeleteClickListener(HistoryAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Starts the background delete, then drops the row from the list at once without waiting for
     * it.
     */
    @Override
    public void onClick(View view) {
        try {
            // The row's position at click time, so earlier removals are taken into account.
            int position = holder.getAdapterPosition();
            HistoryItem item = adapter.items.get(position);
            DeleteHistoryTask task = new DeleteHistoryTask(adapter, item);
            task.execute();
            // Any exception here is swallowed and the click does nothing.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        } catch (Exception ignored) {

        }
    }
}
