/*
 * Opens Resulta_Activity with a hand-made series 2 result and checks the score text, the coloured
 * grid of forty cells and the correction each cell opens. tap clicks a grid position and returns
 * the correction intent. The correction tests then open it and check which buttons are marked, for
 * a one-proposition and a two-proposition question.
 */
package france.codedelaroute.permis.com.permisfrance;

import static france.codedelaroute.permis.com.permisfrance.QuizTest.shown;
import static france.codedelaroute.permis.com.permisfrance.QuizTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import france.codedelaroute.permis.com.permisfrance.utlity.Questioninfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    static int background(View view, int id) {
        // Robolectric's shadow reports the drawable resource the background was created from.
        return shadowOf(view.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The results of series 2 as the quiz sends them: question 2 picked A and D, question 3 B and D. */
    static Resulta_Activity results() throws Exception {
        ArrayList<Questioninfo> answered = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            int[] selected = i == 1 ? new int[]{1, 0, 0, 1} : i == 2 ? new int[]{0, 1, 0, 1} : new int[]{0, 0, 0, 0};
            // Ids start at 41, series 2. etat is 1 for i = 0, 3, …, 39, which is 14 questions,
            // matching "resulta" 14.
            answered.add(new Questioninfo(41 + i, i % 3 == 0 ? 1 : 0, selected));
        }
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("arraylist", answered);
        extras.putInt("resulta", 14);
        return LaunchTest.start(new Intent(RuntimeEnvironment.getApplication(), Resulta_Activity.class).putExtras(extras));
    }

    static Intent tap(Resulta_Activity results, int cell) {
        GridView grid = results.findViewById(R.id.gridview);
        // No view is passed: the click goes straight to the grid's item listener with the cell's
        // position.
        grid.performItemClick(null, cell, 0);
        Intent correction = shadowOf(results).getNextStartedActivity();
        assertEquals(correction.class.getName(), correction.getComponent().getClassName());
        // Cell n opens question 41 + n, so cell 5 opens id 46.
        assertEquals(41 + cell, correction.getExtras().<Questioninfo>getParcelable("resulta").getId());
        return correction;
    }

    @Test
    public void resultsShowTheScoreAndTheCellsAndEveryTapOpensACorrection() throws Exception {
        Resulta_Activity results = results();
        assertEquals("14/40", text(results.getWindow().getDecorView(), R.id.reultamuber));
        GridView grid = results.findViewById(R.id.gridview);
        assertEquals(40, grid.getCount());
        for (int i = 0; i < 40; i++) {
            Button cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.testbutton);
            assertEquals(String.valueOf(i + 1), cell.getText().toString());
            // A cell's background is correct for etat 1 and faut otherwise.
            assertEquals(i % 3 == 0 ? R.drawable.correct : R.drawable.faut, background(cell, R.id.testbutton));
            assertFalse(cell.isClickable());
        }
        tap(results, 5);
        tap(results, 6);
        tap(results, 7);
        // Each of the first three taps adds one to adstimeshown.
        assertEquals(3, results.adstimeshown);
        // The fourth tap shows the interstitial, and its dismissal opens the correction.
        tap(results, 8);
        assertEquals(0, results.adstimeshown);
    }

    @Test
    public void correctionMarksWrongPicksAndRightAnswersOfAOnePropositionQuestion() throws Exception {
        // Cell 1 is question 42, right answer B, with A and D picked. Both picks are marked wrong,
        // B is marked right though unpicked, and C stays plain.
        View screen = LaunchTest.start(tap(results(), 1)).getWindow().getDecorView();
        assertEquals("Série 2, question 2 :", text(screen, R.id.propostion));
        assertEquals("La bonne réponse est B.", text(screen, R.id.valider));
        assertFalse(shown(screen, R.id.group2));
        assertEquals(R.drawable.faut, background(screen, R.id.button1));
        assertEquals(R.drawable.correct, background(screen, R.id.button2));
        assertEquals(R.drawable.testbutton, background(screen, R.id.button3));
        assertEquals(R.drawable.faut, background(screen, R.id.button4));
        RelativeLayout.LayoutParams explanation = (RelativeLayout.LayoutParams) screen.findViewById(R.id.valider).getLayoutParams();
        // The explanation text sits below the group in use: group1 here, group2 in the next test.
        assertEquals(R.id.group1, explanation.getRule(RelativeLayout.BELOW));
    }

    @Test
    public void correctionMarksBothPropositionsOfATwoPropositionQuestion() throws Exception {
        // Cell 2 is question 43, right A-D, with B and D picked. A is marked right though
        // unpicked, B wrong, D right and C plain, and C and D sit in the second group.
        View screen = LaunchTest.start(tap(results(), 2)).getWindow().getDecorView();
        assertEquals("Série 2, question 3, deuxième partie :", text(screen, R.id.propostion2));
        assertEquals("La bonne réponse est A-D.", text(screen, R.id.valider));
        assertFalse(shown(screen, R.id.button3));
        assertTrue(shown(screen, R.id.p2button4));
        assertEquals(R.drawable.correct, background(screen, R.id.button1));
        assertEquals(R.drawable.faut, background(screen, R.id.button2));
        assertEquals(R.drawable.testbutton, background(screen, R.id.p2button3));
        assertEquals(R.drawable.correct, background(screen, R.id.p2button4));
        RelativeLayout.LayoutParams explanation = (RelativeLayout.LayoutParams) screen.findViewById(R.id.valider).getLayoutParams();
        assertEquals(R.id.group2, explanation.getRule(RelativeLayout.BELOW));
    }
}
