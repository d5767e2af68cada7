/*
 * Runs the app under Robolectric as a first launch would. It resolves the manifest's launch
 * intent, builds that activity, lets three seconds of main-looper time pass so the splash can
 * start its successor, and then builds the activity the splash started. Both activities go through
 * start(), which turns an intent's component name into an activity class. The decor view of the
 * second activity is drawn into a bitmap.
 */
package dradalin.englishbolnasikhe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does (mvn -B test -Dtest=StartApp): the manifest's launcher activity,
 * then the screen it asks for. Prints each screen's activity and saves the first screen to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        // Idling the paused main looper for 3 seconds lets posts delayed within that time run. If
        // no activity was started by then, getNextStartedActivity gives null and start() throws on
        // intent.getComponent().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity first = start(shadowOf(splash).getNextStartedActivity());

        View root = first.getWindow().getDecorView();
        // setup() has already laid the views out, so the decor view has roughly the configured
        // screen size: 360x640 dp at xhdpi's 2x density is 720x1280 px. A zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which under Maven is the
        // project root. The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the first screen: target/screen.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // An intent with no explicit component makes getComponent() return null and this line
        // throw. asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // layout exists before callers read views.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
