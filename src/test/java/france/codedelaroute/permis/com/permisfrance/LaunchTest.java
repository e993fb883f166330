/*
 * Drives the app the way Android would. start builds the activity an intent names, launch begins
 * at the launcher intent and follows the splash to the screen it opens, and runUntilFinished waits
 * for an activity to finish while running the main looper. The tests check what a first launch
 * stores, that a second launch keeps a saved score, where the home buttons lead, and how the chart
 * reads the scores.
 */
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;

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
        // The unchecked cast trusts the caller: T is whatever the call site expects, so a mismatch
        // surfaces there as a ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the app through its MAIN/LAUNCHER intent and lets the splash run to its end. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names whatever activity the manifest marks as
        // launcher, so the test does not name the splash itself.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return start(runUntilFinished(splash));
    }

    /** Runs the main looper while an activity's background work goes on, and gives what it opens last. */
    static Intent runUntilFinished(Activity activity) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds. The sleep gives background work time,
        // and idle runs the tasks queued on the main looper.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here when the activity never finishes, instead of handing back a null intent.
        assertTrue(activity.isFinishing());
        // getNextStartedActivity consumes the most recently started intent, so a second call would
        // not return it again.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void visibleTexts(View view, StringBuilder out) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed too.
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
        // The default true makes assertFalse prove the key was stored as false, not merely absent.
        // The -1 default below does the same for the zero scores.
        assertFalse(preferences.getBoolean("ratingtest", true));
        assertFalse(preferences.getBoolean("more_test", true));
        for (int i = 1; i <= 26; i++) {
            assertEquals(0, preferences.getInt("test" + i, -1));
        }
        // A second launch must leave an existing score alone: 31 is written, the app is launched
        // again, and 31 is read back.
        preferences.edit().putInt("test3", 31).apply();
        assertEquals(MainActivity.class, launch().getClass());
        assertEquals(31, preferences.getInt("test3", 0));
    }

    @Test
    public void homeOpensTheSeriesTheRandomExamAndTheStatistics() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.series).performClick();
        assertTrue(start(shadowOf(home).getNextStartedActivity()) instanceof Serie);
        home.findViewById(R.id.examen).performClick();
        Intent exam = shadowOf(home).getNextStartedActivity();
        assertFalse(exam.getExtras().containsKey("position"));
        assertEquals(-1, ((Test_activty) start(exam)).Testnumber);
        home.findViewById(R.id.statistiques).performClick();
        assertTrue(start(shadowOf(home).getNextStartedActivity()) instanceof static_activity);
    }

    @Test
    public void statisticsChartOneBarAStoredScoreAndClearMoreTest() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // more_test is set first, so the last assertion shows that opening the statistics clears
        // it.
        preferences.edit().putBoolean("more_test", true).apply();
        for (int i = 1; i <= 26; i++) {
            // Score i + 10 gives each series its own height: series 1 is 11, series 26 is 36.
            preferences.edit().putInt("test" + i, i + 10).apply();
        }
        static_activity statistics = Robolectric.buildActivity(static_activity.class).setup().get();
        BarChart chart = statistics.findViewById(R.id.chart);
        BarDataSet bars = chart.getData().getDataSet();
        assertEquals(26, bars.getEntryCount());
        for (int i = 1; i <= 26; i++) {
            // x is the series number and y is its stored score.
            assertEquals(i, bars.getEntryForIndex(i - 1).getX(), 0f);
            assertEquals(i + 10, bars.getEntryForIndex(i - 1).getY(), 0f);
        }
        // Each whole x from the axis minimum 0 to the last bar is labelled, S26 under series 26.
        XAxis axis = chart.getXAxis();
        for (int x = 0; x <= 26; x++) {
            assertEquals("S" + x, axis.getValueFormatter().getFormattedValue(x, axis));
        }
        assertFalse(preferences.getBoolean("more_test", true));
    }
}
