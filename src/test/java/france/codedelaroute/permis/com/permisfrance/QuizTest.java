/*
 * Plays Test_activty the way a person would and checks what it scores, stores and sends to the
 * results screen. play walks the forty questions, checking each one's layout before tapping its
 * letters and validating. The tests cover a series quiz, a random exam, leaving by back, and the
 * answer-string parsing shared by Test_activty and correction.
 */
package france.codedelaroute.permis.com.permisfrance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import france.codedelaroute.permis.com.permisfrance.data.Test;
import france.codedelaroute.permis.com.permisfrance.utlity.Questioninfo;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Letters A to D map by index to these buttons. With two propositions, C and D belong to the
     * second group.
     */
    static final int[] ONE_PROPOSITION = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
    static final int[] TWO_PROPOSITIONS = {R.id.button1, R.id.button2, R.id.p2button3, R.id.p2button4};

    static Test_activty open(Bundle extras) throws Exception {
        return LaunchTest.start(new Intent(RuntimeEnvironment.getApplication(), Test_activty.class).putExtras(extras));
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean shown(View screen, int id) {
        return screen.findViewById(id).isShown();
    }

    /** Picks the letters of the question on screen, as a person taps them. */
    static void pick(Test_activty quiz, Test question, String letters) {
        int[] buttons = question.getP2().equals("") ? ONE_PROPOSITION : TWO_PROPOSITIONS;
        for (char letter : letters.toCharArray()) {
            // letter - 'A' turns 'C' into 2, the third button of whichever layout applies.
            quiz.findViewById(buttons[letter - 'A']).performClick();
        }
    }

    /** The right letters of a question, as "AC". */
    static String right(Test question) {
        // ranswer gives one string per letter, so {"A", "C"} joins to "AC".
        return String.join("", question.ranswer());
    }

    /** Plays a whole quiz, answering right where asked, and gives the results screen's extras. */
    static Bundle play(Test_activty quiz, boolean[] answerRight) throws Exception {
        View screen = quiz.getWindow().getDecorView();
        for (int i = 0; i < 40; i++) {
            // Arraytest is read from the quiz itself, so the test needs no knowledge of which
            // questions a random exam drew.
            Test question = quiz.Arraytest.get(i);
            assertEquals(String.valueOf(i + 1), text(screen, R.id.testnumber));
            assertEquals(question.getP1(), text(screen, R.id.propostion));
            boolean two = !question.getP2().equals("");
            assertEquals(two, shown(screen, R.id.group2));
            // Buttons 3 and 4 show only for a one-proposition question with text in Q3 or Q4. A
            // two-proposition question uses group2 instead.
            assertEquals(!two && !question.getQ3().equals(""), shown(screen, R.id.button3));
            assertEquals(!two && !question.getQ4().equals(""), shown(screen, R.id.button4));
            // The ad sits below whichever group is in use.
            RelativeLayout.LayoutParams ad = (RelativeLayout.LayoutParams) screen.findViewById(R.id.adView).getLayoutParams();
            assertEquals(two ? R.id.group2 : R.id.group1, ad.getRule(RelativeLayout.BELOW));
            // A right answer first taps B on and off again: only the choices left on count.
            String letters = "BB" + right(question);
            // A wrong answer has A toggled: a missing, an extra or no choice at all.
            pick(quiz, question, answerRight[i] ? letters : letters.contains("A") ? letters.replace("A", "") : "A" + letters);
            // Examples of the picks before validating: right "AC" taps BBAC and wrong taps BBC.
            // Right "C" taps BBC and wrong taps ABBC. Right "A" taps BBA, and wrong leaves only
            // BB, so nothing stays on.
            quiz.findViewById(R.id.valider).performClick();
        }
        // Validating the fortieth question finishes the quiz, which hands its results to
        // Resulta_Activity.
        Intent results = LaunchTest.runUntilFinished(quiz);
        assertEquals(Resulta_Activity.class.getName(), results.getComponent().getClassName());
        return results.getExtras();
    }

    @org.junit.Test
    public void seriesQuizPlaysItsFortyQuestionsScoresThemAndStoresTheScore() throws Exception {
        Bundle position = new Bundle();
        // Position 3 is series 3: ids 81 to 120 and the score key "test3".
        position.putInt("position", 3);
        Test_activty quiz = open(position);
        boolean[] answerRight = new boolean[40];
        for (int i = 0; i < 40; i++) {
            // i % 4 == 3 marks questions 4, 8, …, 40 wrong: 10 wrong and 30 right.
            answerRight[i] = i % 4 != 3;
        }
        Bundle results = play(quiz, answerRight);

        assertEquals(30, results.getInt("resulta"));
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(quiz).getInt("test3", -1));
        ArrayList<Questioninfo> answered = results.getParcelableArrayList("arraylist");
        assertEquals(40, answered.size());
        for (int i = 0; i < 40; i++) {
            assertEquals(80 + i + 1, answered.get(i).getId());
            assertEquals(answerRight[i] ? 1 : 0, answered.get(i).getEtat());
        }
    }

    @org.junit.Test
    public void randomExamDrawsFortyDistinctQuestionsAndStoresItsScoreUnderTestMinusOne() throws Exception {
        // No position means a random exam. With only the first answer right the score is 1, kept
        // under "test" + -1, that is "test-1".
        Test_activty quiz = open(new Bundle());
        boolean[] answerRight = new boolean[40];
        answerRight[0] = true;
        Bundle results = play(quiz, answerRight);

        assertEquals(1, results.getInt("resulta"));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(quiz).getInt("test-1", -1));
        Set<Integer> ids = new HashSet<>();
        for (Questioninfo answered : results.<Questioninfo>getParcelableArrayList("arraylist")) {
            ids.add(answered.getId());
        }
        assertEquals(40, ids.size());
    }

    @org.junit.Test
    public void backAsksBeforeClosingTheQuizAndStoresNothing() throws Exception {
        Bundle position = new Bundle();
        position.putInt("position", 5);
        Test_activty quiz = open(position);
        // Validating with nothing picked moves to question 2, where the back test then expects the
        // quiz to stay.
        quiz.findViewById(R.id.valider).performClick();

        quiz.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the quiz open on question 2.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quiz.isFinishing());
        assertEquals("2", text(quiz.getWindow().getDecorView(), R.id.testnumber));

        quiz.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button closes the quiz without results or a stored score.
        assertTrue(quiz.isFinishing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(quiz).contains("test5"));
    }

    @org.junit.Test
    public void answerLettersCountInAnyOrderAndOnlyAsCapitals() {
        // "R: D-A" sets A and D whatever their order. Lowercase letters and an empty string set
        // nothing.
        assertArrayEquals(new int[]{1, 0, 0, 1}, new Test_activty().answerQuestion("R: D-A"));
        assertArrayEquals(new int[]{0, 1, 1, 0}, new correction().answerQuestion("R: C-B"));
        assertArrayEquals(new int[]{0, 0, 0, 0}, new Test_activty().answerQuestion("R: a-b"));
        assertArrayEquals(new int[]{0, 0, 0, 0}, new correction().answerQuestion(""));
    }
}
