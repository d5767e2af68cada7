/*
 * Lists the button groups held in AppData and opens SubButtonActivity for the tapped group.
 * onCreate fills the shared AppData.buttonGroups before handing it to LearnAdapter. The adapter
 * reports taps back through onItemClick, which looks up the same list by index.
 */
package dradalin.englishbolnasikhe.New.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.english.core.AppData;
import app.english.core.adapter.LearnAdapter;
import app.english.core.model.ButtonGroup;

import dradalin.englishbolnasikhe.R;

public class LearnEngActivity extends BaseActivity implements LearnAdapter.OnItemClickListener {
    ImageView backButton;
    RecyclerView recyclerView;
    LearnAdapter adapter;

    @Override
    public void onItemClick(int position) {
        // Indexes the same list the adapter was built on, so the tapped row position matches a
        // group.
        ButtonGroup item = AppData.buttonGroups.get(position);
        Intent intent = new Intent(this,SubButtonActivity.class);
        // SubButtonActivity reads "position" for its title and reads "buttonmodel" back with
        // getSerializableExtra cast to ArrayList<ButtonItem>, so the keys and the type must stay
        // in step.
        intent.putExtra("position",position);
        intent.putExtra("buttonmodel", item.getItems());
        startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_eng);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must run before the adapter is built, since the adapter is given AppData.buttonGroups
        // directly.
        AppData.loadButtonGroups();
        recyclerView = findViewById(R.id.rv_mainbtn);
        adapter = new LearnAdapter(this,AppData.buttonGroups);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LearnEngActivity.this.finish();
            }
        });
    }
}
