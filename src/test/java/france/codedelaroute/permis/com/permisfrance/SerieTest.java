/*
 * Opens Serie with seeded preferences and drives its RecyclerView the way a finger would. card
 * forces a layout around a position so its card exists, and tap sends a short down and up at its
 * centre. The tests check the twenty-six cards and their scores, that series 10 opens while
 * locked, and that the rating dialog gates series 11 and later.
 */
package france.codedelaroute.permis.com.permisfrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SerieTest {

    /** Lays the list out around a position, as scrolling to it would, and gives that card. */
    static View card(RecyclerView list, int position) {
        // Runs pending main-thread work before scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        // Measuring and laying out at the current size makes the RecyclerView bind the scrolled-to
        // position. Without it findViewHolderForAdapterPosition could return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        View card = card(list, position);
        float x = card.getX() + card.getWidth() / 2f, y = card.getY() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 10 ms apart at one point count as a single tap, well short of a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static Serie open(boolean ratingtest, int test1, int test2) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Preferences are written before the activity is built, so Serie reads them on creation.
        preferences.edit().putBoolean("ratingtest", ratingtest).putInt("test1", test1).putInt("test2", test2).apply();
        return Robolectric.buildActivity(Serie.class).setup().get();
    }

    @Test
    public void listsTheTwentySixSeriesWithTheirColouredScores() {
        // Series 1 and 2 score 35 and 34. The other keys are unset and show 0/40.
        Serie serie = open(false, 35, 34);
        RecyclerView list = serie.findViewById(R.id.Rlistecard);
        assertEquals(26, list.getAdapter().getItemCount());
        for (int i = 0; i < 26; i++) {
            View card = card(list, i);
            assertEquals("Série " + (i + 1), ((TextView) card.findViewById(R.id.textcard)).getText().toString());
            TextView score = card.findViewById(R.id.resultatextnumber);
            assertEquals(i == 0 ? "35/40" : i == 1 ? "34/40" : "0/40", score.getText().toString());
            // The colour is compared as the resolved colour value, not the resource id.
            int colour = i == 0 ? R.color.testregre : i == 1 ? R.color.testrered : android.R.color.white;
            assertEquals(serie.getColor(colour), score.getCurrentTextColor());
        }
    }

    @Test
    public void theFirstTenSeriesOpenTheirQuizWhileLocked() {
        Serie serie = open(false, 0, 0);
        // Position 9 is series 10, sent as position 10: the extra is one more than the list index.
        tap(serie.findViewById(R.id.Rlistecard), 9);
        Intent quiz = shadowOf(serie).getNextStartedActivity();
        assertEquals(Test_activty.class.getName(), quiz.getComponent().getClassName());
        assertEquals(10, quiz.getExtras().getInt("position"));
    }

    @Test
    public void aLockedSeriesAsksForARatingThatUnlocksIt() {
        Serie serie = open(false, 0, 0);
        RecyclerView list = serie.findViewById(R.id.Rlistecard);
        // Position 10 is series 11, the first locked one: a dialog appears and nothing starts.
        tap(list, 10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(shadowOf(serie).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Plus tard" leaves ratingtest false and starts nothing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(serie).getBoolean("ratingtest", true));
        assertNull(shadowOf(serie).getNextStartedActivity());

        tap(list, 25);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Noter" sets the flag and starts the store page for this package.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(serie).getBoolean("ratingtest", false));
        Intent store = shadowOf(serie).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + serie.getPackageName(), store.getDataString());

        // With the flag set, series 11 now opens its quiz.
        tap(list, 10);
        assertEquals(11, shadowOf(serie).getNextStartedActivity().getExtras().getInt("position"));
    }
}
