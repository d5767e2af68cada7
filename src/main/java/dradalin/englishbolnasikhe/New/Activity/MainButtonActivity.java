/*
 * Presents the AppData button groups through MainAdapter and starts SubButtonActivity for the
 * chosen one, in the same way as LearnEngActivity but as a plain AppCompatActivity using
 * MainAdapter's listener interface. onCreate loads the groups into the static
 * AppData.buttonGroups, and onItemClick reads that same list by the tapped index.
 */
package dradalin.englishbolnasikhe.New.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.english.core.AppData;
import app.english.core.adapter.MainAdapter;
import app.english.core.model.ButtonGroup;

import dradalin.englishbolnasikhe.R;

public class MainButtonActivity extends AppCompatActivity implements MainAdapter.MainAdapterListener {
    ImageView backButton;
    RecyclerView recyclerView;
    MainAdapter adapter;

    @Override
    public void onItemClick(int position) {
        // position is an index into AppData.buttonGroups, the list the adapter was built from.
        ButtonGroup item = AppData.buttonGroups.get(position);
        Intent intent = new Intent(this,SubButtonActivity.class);
        // The "position" extra picks the title from SubButtonActivity.dayTitles, and "buttonmodel"
        // becomes that screen's list, read back as ArrayList<ButtonItem>.
        intent.putExtra("position",position);
        intent.putExtra("buttonmodel", item.getItems());
        startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_button);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Populate the shared list first, because the adapter below takes the list object itself.
        AppData.loadButtonGroups();
        recyclerView = findViewById(R.id.rv_mainbtn);
        adapter = new MainAdapter(this,AppData.buttonGroups);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // A default LinearLayoutManager lays the groups out as a single vertical list.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainButtonActivity.this.finish();
            }
        });
    }
}
