/*
 * A BaseAdapter over a Seriesinfo array that uses the array only for its count. Each cell is a new
 * TextView showing its position number.
 */
package france.codedelaroute.permis.com.permisfrance.utlity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TestAdapter extends BaseAdapter {
    private final Context mContext;
    private final Seriesinfo[] series;
    public TestAdapter(Context context,Seriesinfo[] series) {
        this.mContext = context;
        this.series = series;
    }

    @Override
    public int getCount() {
        return series.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so callers cannot get the
        // Seriesinfo back through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The convertView argument is ignored, so every call allocates a new TextView.
        TextView text = new TextView(mContext);
        text.setText(String.valueOf(i));
        // creates a textview showing the position of each item
     return text;
    }

}
