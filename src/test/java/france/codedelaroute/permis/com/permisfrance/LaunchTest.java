package france.codedelaroute.permis.com.permisfrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as a phone's launcher does it: `mvn -q test -Dtest=LaunchTest` prints the
 * screen that the splash opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the activity that an intent of the app names, as Android would. */
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the app through its MAIN/LAUNCHER intent and lets the splash run to its end. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return start(shadowOf(splash).getNextStartedActivity());
    }

    static void visibleTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void firstLaunchSeedsThePreferencesCopiesTheBankAndOpensTheHomeScreen() throws Exception {
        Activity screen = launch();
        StringBuilder texts = new StringBuilder("On screen: " + screen.getClass().getSimpleName());
        visibleTexts(screen.getWindow().getDecorView(), texts);
        System.out.println(texts);

        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(screen.getDatabasePath("frnewdriver.sql").length() > 0);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(screen);
        assertFalse(preferences.getBoolean("ratingtest", true));
        assertFalse(preferences.getBoolean("more_test", true));
        for (int i = 1; i <= 26; i++) {
            assertEquals(0, preferences.getInt("test" + i, -1));
        }
        preferences.edit().putInt("test3", 31).apply();
        assertEquals(MainActivity.class, launch().getClass());
        assertEquals(31, preferences.getInt("test3", 0));
    }
}
