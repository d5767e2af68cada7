/*
 * Shows the lesson lines for the day stored in AppGlobals.dayIndex as a one-column list of rows
 * with two texts each. onCreate maps index 0 to 23 onto LessonRepository.day1() through day24(),
 * publishes the list in LessonRepository.currentItems and binds it through the inner TextAdapter.
 * Tapping a row stores its item in LessonRepository.selectedItem and opens FinalActivity, which
 * reads that static field. Back returns to SunkarEnglishActivity.
 */
package dradalin.englishbolnasikhe.Sunkar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.helper.AppGlobals;

import dradalin.englishbolnasikhe.R;

import java.util.ArrayList;
import java.util.List;

public class SunkarTextActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Starts as an empty list, so an index outside 0 to 23 matches no branch and shows an empty
     * list instead of leaving null.
     */
    ArrayList<BilingualItem> items;
    private int lessonIndex;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(SunkarTextActivity.this.getApplicationContext(), SunkarEnglishActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunkar_text);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        recyclerView = findViewById(R.id.recycler_view);

        items = new ArrayList<>();
        // Read once here; for example, tapping "3 Day" in SunkarEnglishActivity stores 2, which
        // selects day3().
        lessonIndex = AppGlobals.dayIndex;

        // Each branch creates a new LessonRepository only to call that day's method.
        if (lessonIndex == 0) {
            items = new LessonRepository().day1();
        } else if (lessonIndex == 1) {
            items = new LessonRepository().day2();
        } else if (lessonIndex == 2) {
            items = new LessonRepository().day3();
        } else if (lessonIndex == 3) {
            items = new LessonRepository().day4();
        } else if (lessonIndex == 4) {
            items = new LessonRepository().day5();
        } else if (lessonIndex == 5) {
            items = new LessonRepository().day6();
        } else if (lessonIndex == 6) {
            items = new LessonRepository().day7();
        } else if (lessonIndex == 7) {
            items = new LessonRepository().day8();
        } else if (lessonIndex == 8) {
            items = new LessonRepository().day9();
        } else if (lessonIndex == 9) {
            items = new LessonRepository().day10();
        } else if (lessonIndex == 10) {
            items = new LessonRepository().day11();
        } else if (lessonIndex == 11) {
            items = new LessonRepository().day12();
        } else if (lessonIndex == 12) {
            items = new LessonRepository().day13();
        } else if (lessonIndex == 13) {
            items = new LessonRepository().day14();
        } else if (lessonIndex == 14) {
            items = new LessonRepository().day15();
        } else if (lessonIndex == 15) {
            items = new LessonRepository().day16();
        } else if (lessonIndex == 16) {
            items = new LessonRepository().day17();
        } else if (lessonIndex == 17) {
            items = new LessonRepository().day18();
        } else if (lessonIndex == 18) {
            items = new LessonRepository().day19();
        } else if (lessonIndex == 19) {
            items = new LessonRepository().day20();
        } else if (lessonIndex == 20) {
            items = new LessonRepository().day21();
        } else if (lessonIndex == 21) {
            items = new LessonRepository().day22();
        } else if (lessonIndex == 22) {
            items = new LessonRepository().day23();
        } else if (lessonIndex == 23) {
            items = new LessonRepository().day24();
        }

        // A static handoff holding the same list instance the adapter shows.
        LessonRepository.currentItems = items;

        final TextAdapter adapter = new TextAdapter(this, items);

        // A span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);


    }

    /**
     * Keeps a reference to the list it is given and binds each position to one BilingualItem.
     */
    class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {

        private List<BilingualItem> items;

        public TextAdapter(Context context, List<BilingualItem> items) {

            this.items = items;

        }

        @Override
        public int getItemCount() {
            // An empty list gives zero rows.
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(TextViewHolder holder, final int position) {

            // The click listener is replaced on every bind, so a recycled row always opens its
            // current item.
            final BilingualItem item = items.get(position);
            holder.firstLabel.setText(item.getFirstText());
            holder.secondLabel.setText(item.getSecondText());

            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // FinalActivity reads this static field rather than the "pos" extra, so it has
                    // to be assigned before startActivity.
                    LessonRepository.selectedItem = item;
                    Intent intent = new Intent(getApplicationContext(),
                            FinalActivity.class);
                    intent.putExtra("pos", position);

                    startActivity(intent);
                }
            });
        }

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only for layout parameters.
            return new TextViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_layout, parent, false));
        }

        /**
         * Caches the two text views and the row layout from list_layout; the row layout is what
         * receives the click.
         */
        public class TextViewHolder extends RecyclerView.ViewHolder {
            public TextView firstLabel, secondLabel;
            public RelativeLayout row;

            public TextViewHolder(View itemView) {
                super(itemView);
                firstLabel = itemView.findViewById(R.id.txttwo);
                secondLabel = itemView.findViewById(R.id.txttwo2);
                row = itemView.findViewById(R.id.ril);
            }
        }
    }
}
