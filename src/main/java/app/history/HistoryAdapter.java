package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;

import java.util.List;

/**
 * Lists saved history items and deletes them; the list is shared with its owner and changed in
 * place.
 */
public class HistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<HistoryItem> items;
    public HistoryAdapter.SelectionListener listener;

    public HistoryAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        // Throws if the position is outside the list.
        final HistoryItem historyItem = items.get(position);
        historyViewHolder.nameView.setText(historyItem.name);
        historyViewHolder.addressView.setText(historyItem.address);
        // The listener reads the holder's position when clicked, so it stays right after removals.
        historyViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, historyViewHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView addressView;
        public ImageView deleteButton;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Row clicks act only when a selection listener is set.
            if (listener != null) {
                getAdapterPosition();
            }
        }
    }

    /**
     * Has no methods; used only as the listener's type.
     */
    public interface SelectionListener {

    }
}
