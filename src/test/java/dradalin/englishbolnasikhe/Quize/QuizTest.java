/*
 * Tests the grammar quiz under Robolectric: the topic grid and notes, practice pairs, the settings
 * screen `MnActivity`, `QuizActivity` scoring and timer, `ResultActivity` and `AnsActivity`. The
 * helpers chain together. `start` sets the four toggles and the spinner on a fresh `MnActivity`
 * and returns the intent its start button fires. `quiz` builds `QuizActivity` from that intent,
 * and `pick`/`answerAll` choose options by comparing their text with the answer arrays. Scores
 * live in static `QuizActivity` fields read after a run, and `idleFor` advances the main looper's
 * clock so timers and posted work run.
 */
package dradalin.englishbolnasikhe.Quize;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import common.share.info.ShareText;
import dradalin.englishbolnasikhe.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The four option buttons, searched in this order by `pick`.
     */
    private static final int[] OPTS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};
    /**
     * Topic keys expected in the result intent, indexed by spinner topic minus one; topic 1 is
     * "article".
     */
    private static final String[] KEYS = {"article", "tense", "prepositions", "mixone", "mixtwo", "mixthree", "mixfour"};
    /**
     * Answer arrays in the same topic order as `KEYS`.
     */
    private static final int[] ANS = {R.array.articles_ans, R.array.tense_ans, R.array.prepositions_ans,
            R.array.mixone_ans, R.array.mixtwo_ans, R.array.mixthree_ans, R.array.mixfour_ans};
    /**
     * Option text that leaves a question blank; `pick(q, BLANK, true)` selects it.
     */
    private static final String BLANK = "Leave Blank";

    @Before
    public void media() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Registers media info (1000 ms) for the wrong-answer sound's resource URI, so a shadow
        // player given that source has known media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + R.raw.wrong),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Grid tap opens SecondActivity with that topic's name and notes. */
    @Test
    public void notesOpenForTappedTopic() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.listall);
        // Position 3 is passed as both position and id.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        Intent i = shadowOf(a).getNextStartedActivity();
        opens(SecondActivity.class, i);
        Activity s = Robolectric.buildActivity(SecondActivity.class, i).setup().get();
        // Title and notes come from the same index 3 of their two arrays.
        assertEquals(res(R.array.catagary)[3], text(s, R.id.topic_title));
        assertEquals(res(R.array.catagary_notes)[3], text(s, R.id.topic_notes));
    }

    /** Practice shows the first pair, then the second after next. */
    @Test
    public void practiceStepsThroughPairs() {
        Activity p = Robolectric.buildActivity(PractActivity.class).setup().get();
        // Counter suffix, e.g. "/40" for 40 pairs, so the first pair shows "1/40".
        String n = "/" + res(R.array.pract_eng).length;
        assertPair(p, 0, "1" + n);
        p.findViewById(R.id.pract_nxt).performClick();
        assertPair(p, 1, "2" + n);
    }

    /** Start needs a topic, then copies the toggles and clears the scores. */
    @Test
    public void setupNeedsTopicAndCopiesToggles() {
        // A leftover selection of 3 must not count as a choice. With the spinner untouched, start
        // only toasts and opens nothing.
        MnActivity.selectedQuiz = 3;
        Activity m = Robolectric.buildActivity(MnActivity.class).setup().get();
        // Zero minutes: runs due main-looper tasks without moving the clock.
        idleFor(0);
        m.findViewById(R.id.button1).performClick();
        assertEquals("Plaese Select Quiz", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(m).getNextStartedActivity());
        // The two patterns flip every flag except the first between runs, so each of those is seen
        // both on and off.
        for (boolean[] t : new boolean[][] {{true, false, true, false}, {true, true, false, false}}) {
            // Seeded with 9 so a sum of 0 proves start reset both counters.
            QuizActivity.finalScore = QuizActivity.wrongCount = 9;
            Intent i = start(4, t);
            opens(QuizActivity.class, i);
            assertEquals(4, MnActivity.selectedQuiz);
            assertArrayEquals(t, new boolean[] {MnActivity.timerEnabled, MnActivity.negativeMarking,
                    MnActivity.soundEnabled, MnActivity.answerSoundEnabled});
            assertEquals(0, QuizActivity.finalScore + QuizActivity.wrongCount);
        }
    }

    /** Ten right answers in each topic give 30 and open the result with the topic key. */
    @Test
    public void quizOfEachTopicEndsInResult() {
        for (int t = 1; t <= 7; t++) {
            Activity q = quiz(t, true, false);
            // Ten right answers at 3 points each give 30.
            Intent r = answerAll(q, t, 10);
            opens(ResultActivity.class, r);
            assertEquals(KEYS[t - 1], r.getStringExtra("topic1"));
            assertEquals(30, QuizActivity.finalScore);
        }
    }

    /** Result shows the figures; answers opens AnsActivity, whose share sends question and answer. */
    @Test
    public void resultOpensAnswersThatShare() {
        Activity q = quiz(3, true, false);
        String[] ans = res(ANS[2]);
        // A wrong option on question 1 and a blank on question 2; the remaining 8 are answered
        // right.
        pick(q, ans[0], false);
        pick(q, BLANK, true);
        Activity r = Robolectric.buildActivity(ResultActivity.class, answerAll(q, 3, 8)).setup().get();
        // 8 right × 3 = 24, minus 1 for the wrong answer under negative marking, gives 23. The
        // blank costs nothing.
        assertEquals("Score : 23", text(r, R.id.result_score));
        assertEquals("Correct : 8\nWrong : 1\nBlank : 1\nAttempted : 10", text(r, R.id.result_counts));
        r.findViewById(R.id.result_answers).performClick();
        Intent ai = shadowOf(r).getNextStartedActivity();
        opens(AnsActivity.class, ai);
        // The answers screen receives its key under "topic3", while the result received it under
        // "topic1".
        assertEquals("prepositions", ai.getStringExtra("topic3"));
        Activity a = Robolectric.buildActivity(AnsActivity.class, ai).setup().get();
        a.findViewById(R.id.imageView3).performClick();
        // The started activity is a chooser; the actual send intent rides in `EXTRA_INTENT`.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(ShareText.heading) && body.contains(res(R.array.prepositions_qns)[0])
                && body.contains(" Ans : " + ans[0]));
    }

    /** No choice does not advance; without negative marking a wrong costs nothing; a blank is not wrong. */
    @Test
    public void scoringRules() {
        // Topic 1 with negative marking and timer both off.
        Activity q = quiz(1, false, false);
        // Five minutes pass; with the timer off, nothing may end the quiz.
        idleFor(5);
        String first = text(q, R.id.qst);
        q.findViewById(R.id.nxt).performClick();
        assertEquals("Please Select atleast one", ShadowToast.getTextOfLatestToast());
        assertEquals(first, text(q, R.id.qst));
        assertEquals(0, QuizActivity.totalAttempts);
        assertNull(shadowOf(q).getNextStartedActivity());
        pick(q, res(R.array.articles_ans)[0], false);
        pick(q, BLANK, true);
        answerAll(q, 1, 8);
        // 8 × 3 = 24; without negative marking the wrong answer subtracts nothing.
        assertEquals(24, QuizActivity.finalScore);
        assertEquals(1, QuizActivity.wrongCount);
        assertEquals(1, QuizActivity.blankCount);
    }

    /** The timer's end opens the result once; a finished quiz cancels it. */
    @Test
    public void timerEndsQuiz() {
        // Timer and negative marking both on.
        Activity q = quiz(2, true, true);
        String[] ans = res(R.array.tense_ans);
        // One right (+3) and one wrong (−1) give the 2 checked below.
        pick(q, ans[0], true);
        pick(q, ans[1], false);
        // Five minutes of looper time are enough for the timer to end the quiz and open the
        // result.
        idleFor(5);
        Intent r = shadowOf(q).getNextStartedActivity();
        opens(ResultActivity.class, r);
        assertEquals("tense", r.getStringExtra("topic1"));
        assertEquals(2, QuizActivity.finalScore);
        assertEquals(q.getString(R.string.timedone), text(q, R.id.tim));
        // A fresh quiz finished in full; its result intent is consumed by `answerAll`.
        q = quiz(2, true, true);
        answerAll(q, 2, 10);
        // Six more minutes must start nothing, so finishing cancelled the timer.
        idleFor(6);
        assertNull(shadowOf(q).getNextStartedActivity());
    }

    /** Back on the quiz asks to quit (Yes opens the settings, no result follows); back on the result clears to the settings. */
    @Test
    public void backKeys() {
        Activity q = quiz(1, false, true);
        q.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        opens(MnActivity.class, shadowOf(q).getNextStartedActivity());
        assertTrue(q.isFinishing());
        // The quit quiz's timer must not start a result afterwards.
        idleFor(6);
        assertNull(shadowOf(q).getNextStartedActivity());
        Activity r = Robolectric.buildActivity(ResultActivity.class, answerAll(quiz(1, false, false), 1, 10)).setup().get();
        r.onBackPressed();
        Intent m = shadowOf(r).getNextStartedActivity();
        opens(MnActivity.class, m);
        // Back on the result must clear the stack back to the settings screen.
        assertTrue((m.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(r.isFinishing());
    }

    /** Prev and next stop at both ends in the answers and in the practice. */
    @Test
    public void browsingStopsAtEnds() {
        Intent i = new Intent().putExtra("topic3", "mixtwo");
        Activity a = Robolectric.buildActivity(AnsActivity.class, i).setup().get();
        String[] qs = res(R.array.mixtwo_qns);
        // `imageView1` is previous and `imageView2` is next; pressing previous at question 1 only
        // toasts.
        a.findViewById(R.id.imageView1).performClick();
        assertEquals("This is First Qns Shown", ShadowToast.getTextOfLatestToast());
        assertEquals("1/10", text(a, R.id.textView2));
        // Ten presses from question 1 pass the tenth, so the last-question toast shows and
        // question 10 stays.
        for (int k = 0; k < 10; k++) a.findViewById(R.id.imageView2).performClick();
        assertEquals("This is Last Qns Shown", ShadowToast.getTextOfLatestToast());
        assertEquals("Qns : " + qs[9], text(a, R.id.txtq));
        a.findViewById(R.id.imageView1).performClick();
        assertEquals("9/10", text(a, R.id.textView2));

        Activity p = Robolectric.buildActivity(PractActivity.class).setup().get();
        View prev = p.findViewById(R.id.pract_pre), next = p.findViewById(R.id.pract_nxt);
        int n = res(R.array.pract_eng).length;
        prev.performClick();
        // Previous at the first pair hides the previous button and keeps pair 1.
        assertEquals(View.INVISIBLE, prev.getVisibility());
        assertPair(p, 0, "1/" + n);
        // n+1 presses from index 0 overshoot the last pair by two.
        for (int k = 0; k <= n; k++) next.performClick();
        assertPair(p, n - 1, n + "/" + n);
        assertEquals(View.INVISIBLE, next.getVisibility());
        // One step back from the end must show next again.
        prev.performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    private Intent start(int topic, boolean... toggles) {
        Activity m = Robolectric.buildActivity(MnActivity.class).setup().get();
        // Toggle order is timer, negative marking, sound, answer sound, matching the flags checked
        // above.
        int[] ids = {R.id.togglett, R.id.toggleButton1, R.id.tbs, R.id.toggleButton2};
        for (int k = 0; k < 4; k++) ((ToggleButton) m.findViewById(ids[k])).setChecked(toggles[k]);
        ((Spinner) m.findViewById(R.id.spinner1)).setSelection(topic);
        // Spinner selection is delivered through the looper, so it is run before the start button
        // is clicked.
        idleFor(0);
        m.findViewById(R.id.button1).performClick();
        return shadowOf(m).getNextStartedActivity();
    }

    private Activity quiz(int topic, boolean negative, boolean timer) {
        // Argument order is timer, negative, sound, answer sound; both sounds are off.
        return Robolectric.buildActivity(QuizActivity.class, start(topic, timer, negative, false, false)).setup().get();
    }

    /** Answers the last count questions right. */
    private Intent answerAll(Activity q, int topic, int count) {
        String[] ans = res(ANS[topic - 1]);
        // Answers the last `count` questions in array order; with count 8 that is k = 2..9. The
        // picks are only right if questions appear in that order.
        for (int k = 10 - count; k < 10; k++) pick(q, ans[k], true);
        // The result intent, or null if the quiz did not finish.
        return shadowOf(q).getNextStartedActivity();
    }

    /** Checks an option whose text is (same) or is not the given one; presses next. */
    private void pick(Activity q, String text, boolean same) {
        for (int id : OPTS) {
            RadioButton b = q.findViewById(id);
            // Case-insensitive match. With `same` false, the first option that does not match is
            // taken, giving a wrong answer.
            if (b.getText().toString().equalsIgnoreCase(text) == same) {
                b.performClick();
                q.findViewById(R.id.nxt).performClick();
                return;
            }
        }
        // Fails when no option fits, e.g. the answer text is absent from the four options.
        fail("no option for " + text);
    }

    private void assertPair(Activity p, int k, String counter) {
        assertEquals(res(R.array.pract_eng)[k], text(p, R.id.tv_eng1));
        assertEquals(res(R.array.pract_hindi)[k], text(p, R.id.tv_hindi1));
        assertEquals(counter, text(p, R.id.tvp_ginti));
    }

    private static void opens(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    private static String[] res(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idleFor(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }
}
