/*
 * RecyclerView adapter that lists one day's ButtonItems in the same button_row layout, reusing
 * LearnAdapter.RowHolder. It shows each item's title. A tap calls onItemClick on the owning
 * SubButtonActivity with the row's position, and the activity maps that position back to an item
 * in its own list.
 */
package app.english.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.english.core.model.ButtonItem;

import dradalin.englishbolnasikhe.New.Activity.SubButtonActivity;
import dradalin.englishbolnasikhe.R;

import java.util.ArrayList;

/**
 * One row per lesson button of a day; a tap calls the activity's onItemClick with the position.
 */
public class SubAdapter extends RecyclerView.Adapter<LearnAdapter.RowHolder> {
    /**
     * Holds the concrete activity rather than a listener interface, so taps go only to
     * SubButtonActivity.onItemClick.
     */
    private final SubButtonActivity activity;
    private final ArrayList<ButtonItem> items;

    public SubAdapter(SubButtonActivity activity, ArrayList<ButtonItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LearnAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LearnAdapter.RowHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.button_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LearnAdapter.RowHolder holder, final int position) {
        holder.title.setText(items.get(position).getTitle());
        // The click listener is replaced on each bind, so a recycled row reports its current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onItemClick(position);
            }
        });
    }
}
