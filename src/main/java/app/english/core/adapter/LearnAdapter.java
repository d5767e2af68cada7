/*
 * RecyclerView adapter that shows one button_row per ButtonGroup, displaying only the group's
 * title. A tap passes the row's adapter position to the OnItemClickListener. The listener looks
 * the group up itself. The adapter keeps the caller's list by reference, so later changes to that
 * list show up the next time rows are bound.
 */
package app.english.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.english.core.model.ButtonGroup;

import dradalin.englishbolnasikhe.R;

import java.util.ArrayList;

/**
 * One row per day group, showing its title; a tap reports the row's position to the listener.
 */
public class LearnAdapter extends RecyclerView.Adapter<LearnAdapter.RowHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final OnItemClickListener listener;
    /**
     * The same list object the caller passed in; getItemCount and binding read it live.
     */
    private final ArrayList<ButtonGroup> groups;

    public LearnAdapter(OnItemClickListener listener, ArrayList<ButtonGroup> groups) {
        this.listener = listener;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.button_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, final int position) {
        holder.title.setText(groups.get(position).getTitle());
        // The listener is set again on every bind, so a recycled row reports the position it was
        // last bound to, not its first one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed; mapping it back to a ButtonGroup is the listener's
                // job.
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Also used by SubAdapter, so both lists share the button_row layout and its btn_title view.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.btn_title);
        }
    }
}
