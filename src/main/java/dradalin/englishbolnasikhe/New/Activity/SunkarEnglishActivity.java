/*
 * Full-screen list of 24 generated labels, "Lesson 1" to "Lesson 24", shown through
 * DayListAdapter. A tap records the 0-based lesson position in AppData.selectedCategory and then
 * opens SunkarTextActivity.
 */
package dradalin.englishbolnasikhe.New.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import app.english.core.AppData;

import dradalin.englishbolnasikhe.R;
import dradalin.englishbolnasikhe.Sunkar.DayListAdapter;

/**
 * Lists the 24 listening lessons. A tap stores the lesson in AppData.selectedCategory and opens
 * SunkarTextActivity.
 */
public class SunkarEnglishActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunkar_english);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The fixed count 24 matches the number of lesson methods in DataSource.
        String[] lessons = new String[24];
        for (int i = 0; i < lessons.length; i++) {
            lessons[i] = "Lesson " + (i + 1);
        }
        ListView lessonList = findViewById(R.id.day_list);
        lessonList.setAdapter(new DayListAdapter(this, lessons));
        lessonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before startActivity so the choice is already stored when the next screen
                // starts; tapping "Lesson 1" stores 0.
                AppData.selectedCategory = position;
                startActivity(new Intent(SunkarEnglishActivity.this, SunkarTextActivity.class));
            }
        });
    }
}
