/*
 * An ArrayAdapter over appinfo items. For each item it shows a name, a fixed "100% Gratuit" label,
 * a RatingBar value and an avatar resource in the more_appsview layout. Views are recycled through
 * convertView. A TweetViewHolder is stored in each view's tag, so the findViewById lookups happen
 * once per inflated view.
 */
package france.codedelaroute.permis.com.permisfrance.utlity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import france.codedelaroute.permis.com.permisfrance.R;

import java.util.List;

public class TweetAdapter extends ArrayAdapter<appinfo> {

    public TweetAdapter(Context context, List<appinfo> tweets) {
        // Resource 0 is passed because getView inflates its own layout rather than relying on the
        // ArrayAdapter default.
        super(context, 0, tweets);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        final appinfo tweet = getItem(position);

        View tweetView;
        if (convertView == null) {
            tweetView = LayoutInflater.from(getContext()).inflate(R.layout.more_appsview, parent, false);
        } else {
            tweetView = convertView;
        }

        // A recycled view already carries its holder in its tag. Only a newly inflated view gets
        // null here and needs its lookups done.
        TweetViewHolder viewHolder = (TweetViewHolder) tweetView.getTag();
        if (viewHolder == null) {
            viewHolder = new TweetViewHolder();

            viewHolder.pseudo = tweetView.findViewById(R.id.pseudo);

            viewHolder.gratui = tweetView.findViewById(R.id.grtuit);
            // Rating
            viewHolder.rating= tweetView.findViewById(R.id.text);

            // Avatar
            viewHolder.avatar = tweetView.findViewById(R.id.avatar);

            tweetView.setTag(viewHolder);
        }

        viewHolder.pseudo.setText(tweet.getName());
        viewHolder.gratui.setText("100% Gratuit");
        // The RatingBar is found through R.id.text, so that id has to refer to a RatingBar in
        // more_appsview.
        viewHolder.rating.setRating(tweet.rating);
        // idavatar is used as a drawable resource id.
        viewHolder.avatar.setImageResource(tweet.idavatar);

        return tweetView;
    }

    private class TweetViewHolder{
        public TextView pseudo;
        public TextView gratui;
        public RatingBar rating;
        public ImageView avatar;
    }
}
