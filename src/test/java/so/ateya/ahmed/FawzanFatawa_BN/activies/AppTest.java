/*
 * Base for the screen tests. Before each test it builds MainActivity through setup, which runs
 * create, start, resume and makes the window visible. It also offers helpers that read the next
 * intent the application recorded and start the screen that intent names.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app at MainActivity, as its launcher does, for the screen tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    MainActivity main;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a view and runs the screen it opens. */
    static <T extends Activity> T tapAndRun(android.view.View view, Class<T> screen) {
        view.performClick();
        Intent intent = nextStarted();
        // Fails the test if the tap opened a different activity, before that screen is built.
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
