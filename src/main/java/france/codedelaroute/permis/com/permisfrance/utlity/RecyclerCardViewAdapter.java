/*
 * A RecyclerView adapter that shows one card per Seriesinfo, with its name, a score out of 40 and
 * an asset image. onCreateViewHolder inflates the serieview layout, and cardeSigneView looks up
 * its text and image views. onBindViewHolder fills the card and then runs a slide-in animation.
 * lastPosition is shared across binds, so each position animates at most once as the list scrolls
 * forward.
 */
package france.codedelaroute.permis.com.permisfrance.utlity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import france.codedelaroute.permis.com.permisfrance.R;

import java.util.List;

public class RecyclerCardViewAdapter extends RecyclerView.Adapter<RecyclerCardViewAdapter.cardeSigneView> {
    List<Seriesinfo> list ;
    private Context context;
    /**
     * This is the highest position animated so far. Starting at -1 means position 0 animates on
     * its first bind.
     */
    private int lastPosition = -1;
    public RecyclerCardViewAdapter(List<Seriesinfo> list,Context context) {
        this.list = list;
        this.context = context;

    }

    @Override
    public cardeSigneView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.serieview, parent, false);
        CardView cardView = v.findViewById(R.id.cardos);
        cardView.setPreventCornerOverlap(false);
        Log.v("----------->",""+parent.getContext().toString());
        cardeSigneView typeViewHolder = new cardeSigneView(v);
        return typeViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull cardeSigneView holder, int position) {
        holder.Cardefull(list.get(position));
        setAnimation(holder.itemView, position);
    }



    private void setAnimation(View viewToAnimate, int position)
    {
        // Only positions past lastPosition animate. If positions 0 to 5 have already been shown,
        // scrolling back to 3 does not replay the animation.
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class cardeSigneView extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textcard;
        TextView textreuls;
        ImageView Imagecard;
        public cardeSigneView(View itemView, TextView textcard, ImageView imagecard,TextView textreuls) {
            super(itemView);
            this.textcard = textcard;
            this.Imagecard = imagecard;
            this.textreuls = textreuls;
        }

        public cardeSigneView(View itemView ) {
            super(itemView);
            this.textcard = itemView.findViewById(R.id.textcard);
            this.textreuls = itemView.findViewById(R.id.resultatextnumber);
            this.Imagecard = itemView.findViewById(R.id.imagecard);
        }
        public void Cardefull(Seriesinfo seriesinfo) {
            textcard.setText(seriesinfo.getNameseries());
            // Scores above 34 use testregre, 0 uses white, and everything else uses testrered. For
            // example, 35 gets testregre, 34 gets testrered, and in every case the text reads
            // "34/40" style.
            if (seriesinfo.rating > 34){
                textreuls.setTextColor(context.getResources().getColor(R.color.testregre));
            }else  if (seriesinfo.rating ==0){
               textreuls.setTextColor(Color.WHITE);
            }
            else  {
                textreuls.setTextColor(context.getResources().getColor(R.color.testrered));
            }
            textreuls.setText(seriesinfo.rating+"/40");
            try {
                Glide.with(Imagecard.getContext())
                        .load(Uri.parse("file:///android_asset/" + seriesinfo.getImageseries() + ".jpg"))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//use cache or not
                        .into(Imagecard);
            }catch (Exception e){

            }

        }
        @Override
        public void onClick(View v) {

        }
        @Override
        public String toString() {
            return super.toString();
        }
    }
}
