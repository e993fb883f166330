/*
 * A BaseAdapter that draws one numbered button per Questioninfo, labelled from 1. The button
 * background is chosen from etat, showing whether each question was answered correctly or wrongly.
 * Recycled views are reused and only their label and background are reset.
 */
package france.codedelaroute.permis.com.permisfrance.utlity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import france.codedelaroute.permis.com.permisfrance.R;

import java.util.ArrayList;

public class resultaBaseAspter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<Questioninfo> questions;
    public resultaBaseAspter(Context context,ArrayList<Questioninfo> questions) {
        this.mContext = context;
        this.questions = questions;
    }
    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so clicks can only be
        // matched to questions by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Questioninfo myListItem = questions.get(i);

        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // Inflating with a null parent means the root layout parameters from resultabutton are
            // not applied.
            view = layoutInflater.inflate(R.layout.resultabutton, null);
        }

        Button numberButton = view.findViewById(R.id.testbutton);
        // Position 0 is labelled "1", so the labels run from 1 to getCount().
        numberButton.setText((i + 1)+"");


        // etat 0 selects the faut drawable and any other value selects correct. The background is
        // set on every call, so a recycled button never keeps its previous state.
        if (myListItem.getEtat()==0) {
            numberButton.setBackground(mContext.getResources().getDrawable(R.drawable.faut));
        }else {
            numberButton.setBackground(mContext.getResources().getDrawable(R.drawable.correct));
        }

        return view;

    }

}
