/*
 * Groups two text views and an avatar image view for one row.
 */
package france.codedelaroute.permis.com.permisfrance;

import android.widget.ImageView;
import android.widget.TextView;

class TweetViewHolder {

        public TextView text;
        public TextView pseudo;
        public ImageView avatar;
}
