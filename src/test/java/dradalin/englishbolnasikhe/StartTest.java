/*
 * Walks the app's screen flow under Robolectric and checks every hop by class name. The splash
 * must finish within three seconds of looper time and start the first screen. The start button on
 * the first screen must lead to the home menu, each of the five menu buttons must start its own
 * screen, and back on the first screen must start the exit screen. The helper start() asserts an
 * intent's target before building the activity, so a wrong destination fails at the assertion.
 */
package dradalin.englishbolnasikhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launcher -> splash -> first screen -> Start -> home menu, whose buttons open their screens. */
    @Test
    public void startReachesHomeMenuAndItsScreens() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch, dradalin.englishbolnasikhe.Splesh.MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // isFinishing becomes true only once the splash has called finish(), which must happen
        // within the looper time advanced above.
        assertTrue(splash.isFinishing());

        Activity first = start(shadowOf(splash).getNextStartedActivity(), dradalin.englishbolnasikhe.Splesh.First_App_Activity.class);
        // performClick runs the click listener synchronously, so the started intent is recorded
        // before the next line reads it.
        first.findViewById(R.id.start_btn).performClick();
        Activity home = start(shadowOf(first).getNextStartedActivity(), dradalin.englishbolnasikhe.Sunkar.MainActivity.class);

        // buttons and screens are parallel arrays: the button at index i must start the class at
        // index i, e.g. R.id.quizbtn at 2 opens Quize.MnActivity. A new button needs its screen at
        // the same index.
        int[] buttons = {R.id.cont, R.id.practbtn, R.id.quizbtn, R.id.english_listen, R.id.english_learn};
        Class<?>[] screens = {dradalin.englishbolnasikhe.Quize.MainActivity.class,
                dradalin.englishbolnasikhe.Quize.PractActivity.class,
                dradalin.englishbolnasikhe.Quize.MnActivity.class,
                dradalin.englishbolnasikhe.New.Activity.SunkarEnglishActivity.class,
                dradalin.englishbolnasikhe.New.Activity.LearnEngActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click's intent. Each target screen is also built, so its onCreate must run without
            // throwing.
            home.findViewById(buttons[i]).performClick();
            start(shadowOf(home).getNextStartedActivity(), screens[i]);
        }

        // Back is pressed on the first screen, which is still alive after Start was clicked. It
        // must start the exit screen rather than only close.
        first.onBackPressed();
        assertEquals(dradalin.englishbolnasikhe.Splesh.exit_activity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Comparing class names lets a failure show the expected and actual names. asSubclass rejects
     * an expected class that is not an Activity.
     */
    private static Activity start(Intent intent, Class<?> expected) throws Exception {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup().get();
    }
}
