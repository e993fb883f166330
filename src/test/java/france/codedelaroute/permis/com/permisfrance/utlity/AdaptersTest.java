/*
 * Checks two list adapters outside any activity. For TestAdapter it checks the count and the
 * number each row shows, and for TweetAdapter the binding of an appinfo and the reuse of a
 * recycled row with its tag.
 */
package france.codedelaroute.permis.com.permisfrance.utlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import france.codedelaroute.permis.com.permisfrance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Test
    public void testAdapterShowsEachPositionsNumber() {
        Application app = RuntimeEnvironment.getApplication();
        TestAdapter adapter = new TestAdapter(app, new Seriesinfo[]{new Seriesinfo("Série 1", "image1", 0), new Seriesinfo("Série 2", "image2", 0)});
        assertEquals(2, adapter.getCount());
        // Position 1 shows "1": the text is the position itself, not one more.
        assertEquals("1", ((TextView) adapter.getView(1, null, new LinearLayout(app))).getText().toString());
    }

    @Test
    public void tweetAdapterShowsAnAppAndReusesARecycledRow() {
        Application app = RuntimeEnvironment.getApplication();
        TweetAdapter adapter = new TweetAdapter(app, Arrays.asList(new appinfo("Quiz", 4.5f, R.drawable.correct), new appinfo("Permis", 3f, R.drawable.faut)));
        LinearLayout parent = new LinearLayout(app);
        View row = adapter.getView(0, null, parent);
        assertEquals("Quiz", ((TextView) row.findViewById(R.id.pseudo)).getText().toString());
        // The free label is fixed text, since appinfo has no field for it.
        assertEquals("100% Gratuit", ((TextView) row.findViewById(R.id.grtuit)).getText().toString());
        assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.text)).getRating(), 0f);
        assertEquals(R.drawable.correct, shadowOf(((ImageView) row.findViewById(R.id.avatar)).getDrawable()).getCreatedFromResId());

        // Passing the row back as convertView must return the same view with the same tag, rebound
        // to the second app.
        Object holder = row.getTag();
        assertSame(row, adapter.getView(1, row, parent));
        assertSame(holder, row.getTag());
        assertEquals("Permis", ((TextView) row.findViewById(R.id.pseudo)).getText().toString());
    }
}
