/*
 * Shows the corrected view of one answered question. onCreate reads the Questioninfo passed under
 * "resulta", loads the matching Test row through DataHelper by its id, and hands both to drawtest.
 * drawtest lays out either one group of up to four choices or two groups of two choices, each
 * under its own proposition text. It then gives every button the neutral background, marks the
 * user's picks with the "faut" drawable and finally paints the expected answers with "correct".
 * Meanwhile the ads SDK is initialised and a banner is requested once it reports ready.
 */
package france.codedelaroute.permis.com.permisfrance;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import france.codedelaroute.permis.com.permisfrance.data.DataHelper;
import france.codedelaroute.permis.com.permisfrance.data.Test;
import france.codedelaroute.permis.com.permisfrance.utlity.Questioninfo;

import java.util.Map;

public class correction extends AppCompatActivity {
    Test question;
    Questioninfo questioninfo;
    LinearLayout group1,group2;
    Button Button1, Button2, Button3, Button4, Button2g1,Button3g1;
    TextView propostion1, propostion2, valider;
    /**
     * Foreground flag, set in onStart and cleared in onPause.
     */
    boolean isVisible;
    ImageView imagetest;
    private AdView mAdView;
    AdRequest adRequest;
    @Override
    public void onPause() {
        super.onPause();
        isVisible = false ;
    }
    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true ;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_correction);
        // The banner is only looked up and requested inside this callback, so no ad load starts
        // before the SDK has finished initialising; each adapter's status and latency is logged
        // first.
        MobileAds.initialize(correction.this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                mAdView = findViewById(R.id.adView);
                adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }
                });
            }
        });
        // The caller must put a Questioninfo under the key "resulta": its id picks the question
        // row and its selected array holds the user's four picks.
        questioninfo=getIntent().getExtras().getParcelable("resulta");
        imagetest=findViewById(R.id.imagetest);
        group1=findViewById(R.id.group1);
        group2 = findViewById(R.id.group2);
        Button1 = findViewById(R.id.button1);
        Button2 = findViewById(R.id.button2);
        Button3 = findViewById(R.id.button3);
        Button4 = findViewById(R.id.button4);
        Button2g1 = findViewById(R.id.p2button3);
        Button3g1 = findViewById(R.id.p2button4);
        propostion1 = findViewById(R.id.propostion);
        propostion2 = findViewById(R.id.propostion2);
        valider = findViewById(R.id.valider);
        // The database is opened before the query, and the query needs the id from the extra read
        // above.
        DataHelper handler = new DataHelper(this);
        handler.openDataBase();
        question = handler.getAllQuestion(questioninfo.getId());
        // Drawing runs only after every view field is bound, since drawtest touches all of them.
        drawtest(question, questioninfo);
    }


    /**
     * Turns an answer string into four 0/1 flags by a case-sensitive substring test for each
     * letter, so "AC" gives {1,0,1,0}, repeated letters change nothing, other characters are
     * ignored and an empty string gives all zeros.
     */
    public int[] answerQuestion(String answers){
        int[] selector={0,0,0,0};
        if (answers.contains("A")){

            selector[0]=1;
        }
        if (answers.contains("B")) {
            selector[1]=1;
        }
        if (answers.contains("C")) {
            selector[2]=1;
        }

        if (answers.contains("D")) {
            selector[3]=1 ;
        }
        return selector ;
    }


        /**
         * Expects getP2, getQ3 and getQ4 to be non-null because .equals is called on them, and
         * answers.getSelected() to hold at least four entries.
         */
        public void drawtest(Test ip,Questioninfo answers){


        // Everything is made visible first because the branches below only hide views, so a second
        // call starts again from the full layout.
        Button4.setVisibility(View.VISIBLE);
        Button3.setVisibility(View.VISIBLE);
        Button1.setVisibility(View.VISIBLE);
        Button2.setVisibility(View.VISIBLE);
        propostion2.setVisibility(View.VISIBLE);
        propostion1.setVisibility(View.VISIBLE);
        group2.setVisibility(View.VISIBLE);
        try {
            // The picture is read from the app assets as getIDimg() plus ".jpg", without disk
            // caching. Any exception is swallowed, so the question text still shows when no image
            // can be loaded.
            Glide.with(correction.this).load(Uri.parse("file:///android_asset/" + ip.getIDimg() + ".jpg")).diskCacheStrategy(DiskCacheStrategy.NONE).into(imagetest);
        }catch (Exception e){

        }
        propostion1.setText(ip.getP1());
        Button1.setText(ip.getQ1());
        Button2.setText(ip.getQ2());
        propostion1.setText(ip.getP1());
        valider.setText(ip.getExplication());
        // An empty second proposition means a one-group question: valider is anchored below group1
        // and group2 is hidden. Q4 is only checked when Q3 is present, so an empty Q3 hides both
        // Button3 and Button4 even if Q4 has text.
        if(ip.getP2().equals("")){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) valider.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.group1);
            valider.setLayoutParams(params);
            propostion2.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            if(!ip.getQ3().equals("")) {
                Button3.setText(ip.getQ3());
                if(!ip.getQ4().equals("")) {
                Button4.setText(ip.getQ4());
                }else {
                    Button4.setVisibility(View.GONE);
                }
            }else {
                Button3.setVisibility(View.GONE);
                Button4.setVisibility(View.GONE);
            }
        }else{
            // Two-group question: valider moves below group2, and Q3 and Q4 go to the two buttons
            // in group2 under the second proposition, while Button3 and Button4 are hidden.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) valider.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.group2);
            valider.setLayoutParams(params);
            propostion2.setText(ip.getP2());
            Button3.setVisibility(View.GONE);
            Button4.setVisibility(View.GONE);
            Button2g1.setText(ip.getQ3());
            Button3g1.setText(ip.getQ4());
        }
        // Every button is reset to the neutral background before marking, so marks left from an
        // earlier draw are cleared.
        coustumbutton(Button1);
        coustumbutton(Button2);
        coustumbutton(Button3);
        coustumbutton(Button4);
        coustumbutton(Button2g1);
        coustumbutton(Button3g1);
        // Picks 3 and 4 are painted on both the group1 and group2 buttons because the same index
        // maps to either layout; the hidden copy just stays invisible.
        if(answers.getSelected()[0]==1){
            Button1.setBackground(getResources().getDrawable(R.drawable.faut));
        }
        if(answers.getSelected()[1]==1){
            Button2.setBackground(getResources().getDrawable(R.drawable.faut));
        }
        if(answers.getSelected()[2]==1){
            Button3.setBackground(getResources().getDrawable(R.drawable.faut));
            Button2g1.setBackground(getResources().getDrawable(R.drawable.faut));
        }
        if(answers.getSelected()[3]==1){
            Button4.setBackground(getResources().getDrawable(R.drawable.faut));
            Button3g1.setBackground(getResources().getDrawable(R.drawable.faut));
        }


        // Correct answers are painted after the user's picks, so a choice that was both picked and
        // expected ends up green. Example: answer "B" with selected {1,0,0,0} leaves Button1 as
        // "faut" and Button2 as "correct".
        if(answerQuestion(ip.getAnswer())[0]==1){
            Button1.setBackground(getResources().getDrawable(R.drawable.correct));
        }
        if(answerQuestion(ip.getAnswer())[1]==1){
            Button2.setBackground(getResources().getDrawable(R.drawable.correct));
        }
        if(answerQuestion(ip.getAnswer())[2]==1){
            Button3.setBackground(getResources().getDrawable(R.drawable.correct));
            Button2g1.setBackground(getResources().getDrawable(R.drawable.correct));
        }
        if(answerQuestion(ip.getAnswer())[3]==1){
            Button4.setBackground(getResources().getDrawable(R.drawable.correct));
            Button3g1.setBackground(getResources().getDrawable(R.drawable.correct));
        }


    }
    /**
     * Applies the neutral "testbutton" background that the marking step later overrides.
     */
    public void coustumbutton(Button bn){
        bn.setBackground( getResources().getDrawable(R.drawable.testbutton));
    }
}
