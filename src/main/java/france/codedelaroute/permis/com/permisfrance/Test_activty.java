/*
 * Runs a quiz screen that shows one stored question at a time and scores the user's picks. The
 * question list comes from DataHelper: a numbered set if the launching intent carries "position",
 * otherwise a random set. Option buttons toggle flags in the shared selected array. Each press of
 * valider scores the current question with resulta, which resets selected, and then draws the next
 * question with drawtest. After the last question, Loading saves the score and opens
 * Resulta_Activity. Banner and interstitial ads only start loading once the Mobile Ads SDK reports
 * that initialization is complete.
 */
package france.codedelaroute.permis.com.permisfrance;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dmax.dialog.SpotsDialog;

import france.codedelaroute.permis.com.permisfrance.data.DataHelper;
import france.codedelaroute.permis.com.permisfrance.data.Test;
import france.codedelaroute.permis.com.permisfrance.utlity.Questioninfo;

import java.util.ArrayList;
import java.util.Map;

public class Test_activty extends AppCompatActivity {
    LinearLayout group1;
    LinearLayout group2;
    Button Button1;
    Button Button2;
    Button Button2g1;
    Button Button3g1;
    Button Button3;
    Button Button4;
    TextView Questionnumber;
    /**
     * One entry per scored question, in the order answered, handed to the result screen as a
     * parcelable list.
     */
    ArrayList<Questioninfo> ArrayQuestioninfo = new ArrayList<>();
    ArrayList<Test> Arraytest;
    TextView propostion1;
    TextView propostion2;
    /**
     * Count of correctly answered questions; it is incremented together with Questiontrue, saved
     * to preferences and passed to the result screen.
     */
    int resulta = 0;
    /**
     * Index of the next question to draw, which equals the 1-based label of the question on
     * screen. It starts at 1 because onCreate draws index 0 itself.
     */
    int numeber = 1;
    Button valider;
    int Questiontrue = 0;
    int Questionfalse = 0;
    private SpotsDialog progressDialog;
    Intent resultIntent;
    /**
     * Per-option flags for A to D, where 1 means chosen; index 2 and 3 are shared by both button
     * pairs for options C and D.
     */
    int[] selected = {0, 0, 0, 0};
    ImageView imagetest;
    SharedPreferences sharedPreferences;
    AdView mAdView;
    AdRequest adRequest;
    AdRequest adRequest1;
    private InterstitialAd mInterstitialAd;
    /**
     * -1 means a random question set; the value also forms the preference key, so a random run is
     * stored as "test-1".
     */
    int Testnumber = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_test);
        progressDialog = new SpotsDialog(this, R.style.Custom);
        Questionnumber = findViewById(R.id.testnumber);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing "position" key yields -1, which selects the random question set further down.
        Testnumber = bundle.getInt("position", -1);
        imagetest = findViewById(R.id.imagetest);
        group1 = findViewById(R.id.group1);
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
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        mAdView = findViewById(R.id.adView);
        adRequest1 = new AdRequest.Builder().build();
        // The banner load and the first interstitial load wait for this callback, so neither is
        // requested before the SDK is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                mAdView.loadAd(adRequest1);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                createinterstitialintest();
            }
        });

        valider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True while at least one question remains after the current one. For example,
                // with 40 questions, presses with numeber 1 to 39 advance and the press with
                // numeber 40 finishes.
                if (numeber < Arraytest.size()) {
                    resulta(numeber - 1);
                    // Fires after the 10th, 20th and 30th answers (numeber 9, 19, 29), because
                    // numeber < 39 excludes 39. If no interstitial is ready, one is requested for
                    // a later checkpoint when online.
                    if ((numeber + 1) % 10 == 0) {
                        if (numeber < 39) {
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(Test_activty.this);
                            } else {
                                if (isOnline()) {
                                    createinterstitialintest();
                                }
                            }
                        }
                    }
                    // numeber already indexes the next question, so it is drawn before the counter
                    // moves on.
                    drawtest(numeber);
                    Questionnumber.setText("" + (numeber + 1));
                    numeber++;
                    Log.v("le compteur------>", resulta + "/" + "10");

                } else {
                    // Scores the final question before Loading reads resulta and
                    // ArrayQuestioninfo.
                    resulta(numeber - 1);
                    new Loading().execute();

                }

            }
        });
        // Each option button flips its own flag. It shows the selected drawable when chosen and
        // the default look from coustumbutton when cleared.
        Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selected[0] == 0) {
                    selected[0] = 1;
                    Button1.setBackground(getResources().getDrawable(R.drawable.selected));
                } else {
                    selected[0] = 0;
                    coustumbutton(Button1);
                }
            }
        });
        Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selected[1] == 0) {
                    selected[1] = 1;
                    Button2.setBackground(getResources().getDrawable(R.drawable.selected));
                } else {
                    selected[1] = 0;
                    coustumbutton(Button2);
                }
            }
        });
        Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selected[2] == 0) {
                    selected[2] = 1;
                    Button3.setBackground(getResources().getDrawable(R.drawable.selected));
                } else {
                    selected[2] = 0;
                    coustumbutton(Button3);
                }
            }
        });
        Button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selected[3] == 0) {
                    selected[3] = 1;
                    Button4.setBackground(getResources().getDrawable(R.drawable.selected));
                } else {
                    selected[3] = 0;
                    coustumbutton(Button4);
                }
            }
        });
        // Button2g1 and Button3g1 write into the same slots as Button3 and Button4. drawtest shows
        // only one of the two pairs per question, so a slot is never fed by two visible buttons.
        Button2g1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selected[2] == 0) {
                    selected[2] = 1;
                    Button2g1.setBackground(getResources().getDrawable(R.drawable.selected));
                } else {
                    selected[2] = 0;
                    coustumbutton(Button2g1);
                }
            }


        });
        Button3g1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selected[3] == 0) {
                    selected[3] = 1;
                    Button3g1.setBackground(getResources().getDrawable(R.drawable.selected));
                } else {
                    selected[3] = 0;
                    coustumbutton(Button3g1);
                }
            }

        });
        // The question list is loaded after the listeners are attached but before the first
        // drawtest(0), which indexes into Arraytest.
        DataHelper dataHelper = new DataHelper(this);
        dataHelper.openDataBase();
        if (Testnumber != -1)
            Arraytest = dataHelper.getAllQuestionC(Testnumber);
        else
            Arraytest = dataHelper.getAllQuestionAleatoire();
        drawtest(0);
        Questionnumber.setText("" + 1);
    }

    public void coustumbutton(Button button) {
        Drawable drawable = getResources().getDrawable(R.drawable.testbutton);
        button.setBackground(drawable);

    }

    /**
     * Marks an option as correct if its letter appears anywhere in the string. For example, "AC"
     * gives {1,0,1,0}; repeated letters change nothing, and a string with none of A to D gives all
     * zeros.
     */
    public int[] answerQuestion(String answers) {
        int result[] = new int[]{0, 0, 0, 0};
        if (answers.contains("A")) {
            result[0] = 1;
        }
        if (answers.contains("B")) {
            result[1] = 1;
        }
        if (answers.contains("C")) {
            result[2] = 1;
        }
        if (answers.contains("D")) {
            result[3] = 1;
        }

        return result;
    }

    /**
     * Compares the selection with the expected flags for question index numeber. An empty
     * selection always counts as wrong, even if the expected flags are all zero. Otherwise only an
     * exact match on all four flags counts as right: with answer "B", {0,1,0,0} scores but
     * {1,1,0,0} does not.
     */
    void resulta(int numeber) {

        int[] answers = answerQuestion(Arraytest.get(numeber).getAnswer().trim());
        if (selected[0] == 0 && selected[1] == 0 && selected[2] == 0 && selected[3] == 0) {
            Questionfalse++;
            ArrayQuestioninfo.add(new Questioninfo(Arraytest.get(numeber).getID(), 0, selected));
        } else if (selected[0] == answers[0] && selected[1] == answers[1] &&
                selected[2] == answers[2] && selected[3] == answers[3]) {
            resulta++;
            Questiontrue++;
            ArrayQuestioninfo.add(new Questioninfo(Arraytest.get(numeber).getID(), 1, selected));
        } else {
            Questionfalse++;
            ArrayQuestioninfo.add(new Questioninfo(Arraytest.get(numeber).getID(), 0, selected));
        }
        // Replaces the array instead of zeroing it in place, so the array just passed to
        // Questioninfo is left unchanged by later taps.
        selected = new int[]{0, 0, 0, 0};
    }

    /**
     * Resets all six option buttons to their default look and makes every element visible. It then
     * hides whatever the question does not use, so nothing carries over from the previous
     * question.
     */
    public void drawtest(int numeber) {
        coustumbutton(Button1);
        coustumbutton(Button2);
        coustumbutton(Button3);
        coustumbutton(Button4);
        coustumbutton(Button2g1);
        coustumbutton(Button3g1);
        propostion1.setVisibility(View.VISIBLE);
        propostion2.setVisibility(View.VISIBLE);
        Button1.setVisibility(View.VISIBLE);
        Button2.setVisibility(View.VISIBLE);
        Button3.setVisibility(View.VISIBLE);
        Button4.setVisibility(View.VISIBLE);
        group2.setVisibility(View.VISIBLE);

        // Layout params of the banner ad, which is placed below whichever option group is the last
        // one shown.
        lp = (RelativeLayout.LayoutParams) mAdView.getLayoutParams();
        // Loads the question image from the app assets as "<IDimg>.jpg" with disk caching off. Any
        // exception thrown while building the request is swallowed, so drawing continues.
        try {
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/" + Arraytest.get(numeber).getIDimg() + ".jpg"))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imagetest);
        } catch (Exception error) {
        }
        propostion1.setText(Arraytest.get(numeber).getP1());
        Button1.setText(Arraytest.get(numeber).getQ1());
        Button2.setText(Arraytest.get(numeber).getQ2());
        propostion1.setText(Arraytest.get(numeber).getP1());
        // Default placement under group1; the two-proposition branch replaces this same rule with
        // group2.
        lp.addRule(RelativeLayout.BELOW, R.id.group1);
        // An empty second proposition means a single-group question. In that case Button3 and
        // Button4 appear only when Q3 and Q4 are non-empty, and Button4 is never shown without
        // Button3.
        if (Arraytest.get(numeber).getP2().equals("")) {
            propostion2.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            if (!Arraytest.get(numeber).getQ3().equals("")) {
                Button3.setText(Arraytest.get(numeber).getQ3());
                if (!Arraytest.get(numeber).getQ4().equals(""))
                    Button4.setText(Arraytest.get(numeber).getQ4());
                else
                    Button4.setVisibility(View.GONE);
            } else {
                Button3.setVisibility(View.GONE);
                Button4.setVisibility(View.GONE);
            }
        } else {
            // Two-proposition layout: Q3 and Q4 move to the buttons inside group2, and Button3 and
            // Button4 are hidden.
            lp.addRule(RelativeLayout.BELOW, group2.getId());
            propostion2.setText(Arraytest.get(numeber).getP2());
            Button3.setVisibility(View.GONE);
            Button4.setVisibility(View.GONE);
            Button2g1.setText(Arraytest.get(numeber).getQ3());
            Button3g1.setText(Arraytest.get(numeber).getQ4());
        }
        mAdView.setLayoutParams(lp);

    }

    /**
     * Shows the progress dialog for a short fixed delay, then hands the results to the next
     * screen.
     */
    public class Loading extends AsyncTask<Void, Void, Void> {
        int progress;

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Progress rises by 20 per 100 ms sleep, so the loop ends after five passes, about
            // half a second.
            while (progress < 100) {

                try {
                    Thread.sleep(100);
                    progress = progress + 20;

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the delay.
            progressDialog.dismiss();
            resultIntent = new Intent(Test_activty.this, Resulta_Activity.class);
            Bundle bundle = new Bundle();
            // Stores the score under "test" plus the set number, for example "test3". A later run
            // of the same set overwrites the earlier score.
            sharedPreferences.edit().putInt("test" + Testnumber, resulta).apply();
            bundle.putParcelableArrayList("arraylist", ArrayQuestioninfo);
            bundle.putInt("resulta", resulta);
            resultIntent.putExtras(bundle);
            startActivity(resultIntent);
            // Finishing removes the quiz from the back stack, so leaving the result screen does
            // not return to answered questions.
            finish();
        }
    }

    /**
     * Kept as a field and reused by each drawtest call to reposition the banner.
     */
    RelativeLayout.LayoutParams lp;

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Requests an interstitial and stores it in mInterstitialAd only when loading succeeds. A
     * failed load is not handled, so the field keeps its previous value.
     */
    void createinterstitialintest() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.testinter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // Both the dismiss and the failed-show callbacks clear the reference, so a
                        // shown ad is never shown again. A new one is only requested at the next
                        // checkpoint in valider.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }

    /**
     * The back button asks for confirmation instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        Exitfrom();
    }

    /**
     * Returns false when there is no active network, and true only when it is connected or
     * connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Choosing "Oui" finishes the quiz without running Loading, so no score is saved. "No" only
     * closes the dialog.
     */
    public void Exitfrom()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Voulez-vous quitter ??");
        builder.setPositiveButton("Oui ", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                finish();
            }
        });


        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }

}
