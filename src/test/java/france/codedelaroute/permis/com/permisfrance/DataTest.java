/*
 * Checks the bundled question bank through DataHelper on a Robolectric application, then
 * round-trips a Questioninfo through a Parcel. The bank test covers a series query, random draws,
 * image names backed by assets, a lookup by id with its answer letters, a missing id, and the
 * extra draw of moreTest.
 */
package france.codedelaroute.permis.com.permisfrance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import france.codedelaroute.permis.com.permisfrance.data.DataHelper;
import france.codedelaroute.permis.com.permisfrance.data.Test;
import france.codedelaroute.permis.com.permisfrance.utlity.Questioninfo;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * A set drops repeated ids, so its size counts the distinct questions drawn.
     */
    static Set<Integer> ids(List<Test> questions) {
        Set<Integer> ids = new HashSet<>();
        for (Test question : questions) {
            ids.add(question.getID());
        }
        return ids;
    }

    @org.junit.Test
    public void theQuestionBankGivesSeriesQuestionsAndRandomDraws() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataHelper bank = new DataHelper(app);
        bank.openDataBase();
        List<Test> series = bank.getAllQuestionC(7);
        assertEquals(40, series.size());
        for (int i = 0; i < 40; i++) {
            // Series 7 holds ids 241 to 280, that is 40 × 6 + 1 onward. The same numbering puts id
            // 283 at series 8, question 3.
            assertEquals(241 + i, series.get(i).getID());
        }
        Set<Integer> random = ids(bank.getAllQuestionAleatoire());
        assertEquals(40, random.size());
        List<String> images = bank.getid();
        assertEquals(27, images.size());
        for (String image : images) {
            // open throws IOException when the asset is missing, which fails the test.
            app.getAssets().open(image + ".jpg").close();
        }

        Test question = bank.getAllQuestion(283);
        assertEquals("Série 8, question 3, première partie :", question.getP1());
        assertArrayEquals(new String[]{"A", "D"}, question.ranswer());
        bank.openDataBase();
        assertNull(bank.getAllQuestion(1041));

        bank.openDataBase();
        Set<Integer> more = ids(bank.moreTest());
        assertEquals(30, more.size());
        for (int id : more) {
            assertTrue(id >= 1 && id <= 449);
        }
    }

    @org.junit.Test
    public void anAnsweredQuestionSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new Questioninfo(283, 1, new int[]{0, 1, 1, 0}).writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first written value.
        parcel.setDataPosition(0);
        Questioninfo back = Questioninfo.CREATOR.createFromParcel(parcel);
        assertEquals(283, back.getId());
        assertEquals(1, back.getEtat());
        assertArrayEquals(new int[]{0, 1, 1, 0}, back.getSelected());
    }
}
