/*
 * Drives the lesson screens end to end under Robolectric. A list tap or RecyclerView row click
 * records a started intent, and `started`/`next` rebuild the target activity from that intent. The
 * screens pass selections through static fields (`AppData.selectedCategory`,
 * `AppGlobals.dayIndex`, `DataSource.currentItems`/`selectedItem`,
 * `LessonRepository.selectedItem`), so tests reset or seed them before building a screen. Expected
 * content comes from fresh `DataSource` category lists and `AppData.buttonGroups`, compared text
 * by text with the views. Speech is checked through `ShadowTextToSpeech`, and page URLs are
 * checked against the app's assets.
 */
package dradalin.englishbolnasikhe.New.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.english.core.AppData;
import app.english.core.lesson.ContentItem;
import app.english.core.lesson.DataSource;
import app.english.core.model.ButtonItem;
import common.app.helper.AppGlobals;
import dradalin.englishbolnasikhe.R;
import dradalin.englishbolnasikhe.Sunkar.BilingualItem;
import dradalin.englishbolnasikhe.Sunkar.LessonRepository;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /** lesson list -> lesson rows -> FinalActivity shows, steps and speaks the pair. */
    @Test
    public void listeningLessonOpensStepsAndSpeaks() throws Exception {
        // Reset to -1 so the check below proves the tap set the category, not a value left over
        // from another test.
        AppData.selectedCategory = -1;
        Activity list = build(SunkarEnglishActivity.class, null);
        // `tap` returns the adapter count: position 23 is the last of 24 rows, and the stored
        // category is that same zero-based position.
        assertEquals(24, tap(list, 23));
        assertEquals(23, AppData.selectedCategory);
        Activity text = next(list, SunkarTextActivity.class);
        // `twentyFourthCategory` matches tapped position 23; a fresh list gives the expected rows.
        ArrayList<ContentItem> want = new DataSource().twentyFourthCategory();
        assertRows(text, want);
        // The click goes to the inner `R.id.ril` view, not the row itself, and row 1 must travel
        // as the "pos" extra.
        row(text, R.id.recycler_view, 1).findViewById(R.id.ril).performClick();
        Intent intent = started(text, FinalActivity.class);
        assertEquals(1, intent.getIntExtra("pos", -1));
        // Built from the recorded intent so `FinalActivity` reads "pos" = 1.
        Activity fin = build(FinalActivity.class, intent);
        assertShows(fin, want.get(1));
        fin.findViewById(R.id.next).performClick();
        assertShows(fin, want.get(2));
        fin.findViewById(R.id.prev).performClick();
        assertShows(fin, want.get(1));
        // Speech must use the item body, which is not one of the two displayed texts compared by
        // `assertShows`.
        assertSpeaks(fin, want.get(1).getBody());
    }

    /** FinalActivity stays on the first/last item past the ends, toasts, and one press moves back. */
    @Test
    public void finalActivityStopsAtBothEnds() {
        // Built without a list screen, so the test seeds the shared `DataSource` statics that
        // `FinalActivity` reads.
        ArrayList<ContentItem> items = new DataSource().firstCategory();
        DataSource.currentItems = items;
        DataSource.selectedItem = items.get(0);
        Activity fin = build(FinalActivity.class, new Intent().putExtra("pos", 0));
        // Three presses at index 0 must leave the first item shown and leave the "finished" toast.
        press(fin, R.id.prev, 3);
        assertShows(fin, items.get(0));
        assertEquals("Lession Finished Press Next Button", ShadowToast.getTextOfLatestToast());
        press(fin, R.id.next, 1);
        assertShows(fin, items.get(1));
        // From index 1, `size + 2` presses overshoot the end; with 10 items, 12 presses would
        // reach index 13 if nothing stopped them.
        press(fin, R.id.next, items.size() + 2);
        assertShows(fin, items.get(items.size() - 1));
        assertEquals("Lession Finished Press Previous Button", ShadowToast.getTextOfLatestToast());
        // A single press back from the end lands on the second-to-last item, so the overshoot left
        // no hidden count behind.
        press(fin, R.id.prev, 1);
        assertShows(fin, items.get(items.size() - 2));
    }

    /** Both FinalActivity screens shut down the previous speech engine on a new tap and the last one when destroyed. */
    @Test
    public void speechEnginesAreShutDown() {
        ArrayList<ContentItem> items = new DataSource().firstCategory();
        DataSource.currentItems = items;
        // The chained assignment puts the same first item in both holders, so each `FinalActivity`
        // class finds a selection.
        LessonRepository.selectedItem = DataSource.selectedItem = items.get(0);
        for (Class<? extends Activity> c : List.of(FinalActivity.class, dradalin.englishbolnasikhe.Sunkar.FinalActivity.class)) {
            // Built with no intent, so no "pos" extra is given.
            ActivityController<? extends Activity> fin = Robolectric.buildActivity(c).setup();
            fin.get().findViewById(R.id.speaker).performClick();
            // Each speaker tap creates a new engine; the shadow reports the latest one.
            TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
            fin.get().findViewById(R.id.speaker).performClick();
            TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // The second tap must have shut down the engine the first tap made, while the newest
            // stays open.
            assertTrue(c.getName(), shadowOf(first).isShutdown());
            assertFalse(c.getName(), shadowOf(last).isShutdown());
            // Destroying the activity must shut down the engine still in use.
            fin.destroy();
            assertTrue(c.getName(), shadowOf(last).isShutdown());
        }
    }

    /** day list -> SubButtonActivity (title, items) -> WebViewActivity loads an existing page. */
    @Test
    public void dayLessonOpensItsPage() throws Exception {
        Activity learn = build(LearnEngActivity.class, null);
        // Row 2 is the third day; its title and items are checked on the next screen.
        row(learn, R.id.rv_mainbtn, 2).performClick();
        Activity sub = next(learn, SubButtonActivity.class);
        assertEquals(SubButtonActivity.dayTitles[2], text(sub.findViewById(R.id.txt)));
        ArrayList<ButtonItem> items = AppData.buttonGroups.get(2).getItems();
        assertEquals(items.size(), adapterCount(sub, R.id.rv_mainbtn));
        for (int i = 0; i < items.size(); i++) {
            // Each row's `btn_title` must match the item at the same index.
            assertEquals(items.get(i).getTitle(), text(row(sub, R.id.rv_mainbtn, i).findViewById(R.id.btn_title)));
        }
        row(sub, R.id.rv_mainbtn, 1).performClick();
        String url = items.get(1).getUrl();
        Activity web = next(sub, WebViewActivity.class);
        // The shadow `WebView` records the last URL loaded, which must equal the tapped item's URL
        // exactly.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertPageExists(url);
    }

    /** Loading the groups twice keeps 28 day groups titled by dayTitles, each item on its day's page; day 28 title. */
    @Test
    public void dayGroupsAndTitles() throws Exception {
        // Loading twice checks that a second call does not add another set of groups: the count
        // stays 28.
        AppData.loadButtonGroups();
        AppData.loadButtonGroups();
        assertEquals(28, AppData.buttonGroups.size());
        for (int g = 0; g < 28; g++) {
            assertEquals(SubButtonActivity.dayTitles[g], AppData.buttonGroups.get(g).getTitle());
            for (ButtonItem item : AppData.buttonGroups.get(g).getItems()) {
                assertTrue(item.getUrl(), item.getUrl().startsWith("file:///android_asset/day" + (g + 1) + ".html"));
                assertPageExists(item.getUrl());
            }
        }
        // Gives `SubButtonActivity` the same extras the main screen sends, here for the last group
        // (index 27, day 28).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubButtonActivity.class)
                .putExtra("position", 27).putExtra("buttonmodel", AppData.buttonGroups.get(27).getItems());
        Activity sub = build(SubButtonActivity.class, intent);
        assertEquals(SubButtonActivity.dayTitles[27], text(sub.findViewById(R.id.txt)));
    }

    /** MainButtonActivity row -> SubButtonActivity intent carrying that group's items. */
    @Test
    public void mainButtonScreenOpensDay() {
        Activity main = build(MainButtonActivity.class, null);
        row(main, R.id.rv_mainbtn, 1).performClick();
        Intent intent = started(main, SubButtonActivity.class);
        assertEquals(1, intent.getIntExtra("position", -1));
        // The list travels as a serializable extra, hence the unchecked cast.
        List<ButtonItem> got = (List<ButtonItem>) intent.getSerializableExtra("buttonmodel");
        // Compared as URL lists, so no equality on `ButtonItem` is needed.
        assertEquals(urls(AppData.buttonGroups.get(1).getItems()), urls(got));
    }

    /** Sunkar day list -> text rows -> Sunkar FinalActivity speaks the English; back opens the previous screen. */
    @Test
    public void twinListeningScreensSpeak() throws Exception {
        // Reset to -1 for the same reason as the category above.
        AppGlobals.dayIndex = -1;
        Activity list = build(dradalin.englishbolnasikhe.Sunkar.SunkarEnglishActivity.class, null);
        tap(list, 5);
        assertEquals(5, AppGlobals.dayIndex);
        Activity text = next(list, dradalin.englishbolnasikhe.Sunkar.SunkarTextActivity.class);
        // `sixthCategory` matches tapped position 5.
        ArrayList<ContentItem> want = new DataSource().sixthCategory();
        assertRows(text, want);
        // On this screen the whole row is clicked, not an inner view.
        row(text, R.id.recycler_view, 2).performClick();
        Activity fin = next(text, dradalin.englishbolnasikhe.Sunkar.FinalActivity.class);
        assertShows(fin, want.get(2));
        assertSpeaks(fin, want.get(2).getBody());
        // On each screen, back must start the previous screen explicitly, checked through the
        // recorded intent.
        fin.onBackPressed();
        started(fin, text.getClass());
        text.onBackPressed();
        started(text, list.getClass());
        list.onBackPressed();
        started(list, dradalin.englishbolnasikhe.Sunkar.MainActivity.class);
    }

    /**
     * Fetches a fresh view for `pos` from the adapter (no convert view) and reports a click with
     * `pos` as both position and id; returns the row count.
     */
    private static int tap(Activity a, int pos) {
        ListView lv = a.findViewById(R.id.day_list);
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        return lv.getAdapter().getCount();
    }

    /**
     * Pops the next recorded start; a null intent fails with a `NullPointerException` at
     * `getComponent`.
     */
    private static Intent started(Activity from, Class<?> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * `setup()` runs the activity through create, start, resume and visible before it is returned.
     */
    private static <T extends Activity> T build(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> c) {
        return build(c, started(from, c));
    }

    /**
     * `findViewHolderForAdapterPosition` returns null for rows not laid out, so only rows on
     * screen after setup can be used.
     */
    private static View row(Activity a, int id, int i) {
        return ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static int adapterCount(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Checks the count first, then both texts of every row against `getFirstText`/`getSecondText`.
     */
    private static void assertRows(Activity a, List<? extends BilingualItem> want) {
        assertEquals(want.size(), adapterCount(a, R.id.recycler_view));
        for (int i = 0; i < want.size(); i++) {
            View r = row(a, R.id.recycler_view, i);
            assertEquals(want.get(i).getFirstText(), text(r.findViewById(R.id.txttwo)));
            assertEquals(want.get(i).getSecondText(), text(r.findViewById(R.id.txttwo2)));
        }
    }

    private static void assertShows(Activity a, BilingualItem item) {
        assertEquals(item.getFirstText(), text(a.findViewById(R.id.tv1)));
        assertEquals(item.getSecondText(), text(a.findViewById(R.id.tv2)));
    }

    private static List<String> urls(List<ButtonItem> items) {
        List<String> u = new ArrayList<>();
        for (ButtonItem b : items) u.add(b.getUrl());
        return u;
    }

    private static void press(Activity a, int id, int times) {
        for (int i = 0; i < times; i++) {
            a.findViewById(id).performClick();
        }
    }

    /**
     * English is registered as available before the click. The shadow engine never calls its init
     * listener itself, so the test delivers `SUCCESS`, after which the last spoken text must be
     * `want`.
     */
    private static void assertSpeaks(Activity a, String want) {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        a.findViewById(R.id.speaker).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(want, shadowOf(tts).getLastSpokenText());
    }

    private static void assertPageExists(String url) throws Exception {
        String page = url.replace("file:///android_asset/", "").replaceAll("#.*", "");
        // `open` throws when the asset is missing, which fails the test.
        RuntimeEnvironment.getApplication().getAssets().open(page).close();
    }
}
