/*
 * Binds a list of Rv entries to rv_item rows and reports taps back as adapter positions. Each view
 * holder receives the adapter's listener when it is created and registers itself as its row's
 * click handler. A tap therefore goes from the row view to RvViewHolder.onClick and then to
 * OnNoteClickListener.onNoteCLick with the current adapter position. The list is kept as the same
 * reference that was passed in, and its size is the item count.
 */
package com.welrevio.seekobooks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each Rv in an rv_item row and hands the tapped row's adapter position to the listener.
 */
public class RvAdapter extends RecyclerView.Adapter<RvAdapter.RvViewHolder> {
    private final List<Rv> items;
    private final RvViewHolder.OnNoteClickListener onNoteClickListener;

    public RvAdapter(List<Rv> items, RvViewHolder.OnNoteClickListener onNoteClickListener) {
        this.items = items;
        this.onNoteClickListener = onNoteClickListener;
    }

    @NonNull
    @Override
    public RvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item, parent, false);
        return new RvViewHolder(view, onNoteClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RvViewHolder holder, int position) {
        Rv rv = items.get(position);
        // The drawable becomes the background of the number view, behind the number text.
        holder.number.setBackgroundResource(rv.getImage());
        holder.number.setText(rv.getNumber());
        holder.title.setText(rv.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RvViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView number;
        final TextView title;
        private final OnNoteClickListener onNoteClickListener;

        public RvViewHolder(@NonNull View itemView, OnNoteClickListener onNoteClickListener) {
            super(itemView);
            number = itemView.findViewById(R.id.rv_number);
            title = itemView.findViewById(R.id.rv_title);
            this.onNoteClickListener = onNoteClickListener;
            // Registered once per holder rather than per bind, because holders are reused for
            // other rows.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the row is tapped rather than stored at bind time, so a
            // recycled holder reports the row it now shows.
            onNoteClickListener.onNoteCLick(getAdapterPosition());
        }

        /**
         * Implemented by the screen that owns the list; the position is the only thing passed.
         */
        public interface OnNoteClickListener {
            void onNoteCLick(int position);
        }
    }
}
