/*
 * Feeds an array of day labels into a ListView, inflating one day_list row per label and putting
 * the label into its day_text view.
 */
package dradalin.englishbolnasikhe.Sunkar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dradalin.englishbolnasikhe.R;

public class DayListAdapter extends BaseAdapter{

    String[] days;
    Context context;

    public DayListAdapter(Context context, String[] days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getCount() {
        return days.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the label, so callers that need the text must index
        // days directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View v = LayoutInflater.from(context).inflate(R.layout.day_list, viewGroup, false);

        TextView tx = v.findViewById(R.id.day_text);
        tx.setText(days[i]);

        return v;
    }
}
