/*
 * Shows the result of a finished 40-question test: the score passed in by the launching intent, a
 * grid of the answered questions, a banner ad and an interstitial ad. Tapping a grid cell opens
 * the correction screen for that question. Every fourth tap instead shows the interstitial, whose
 * callbacks launch the same correction once the ad is dismissed or fails to show. The click
 * handler and the ad callbacks share correctionIntent, adstimeshown and mInterstitialAd, so the
 * intent must be built before show is called. Interstitials are loaded after the ads SDK
 * initializes and again on each resume while a network is available.
 */
package france.codedelaroute.permis.com.permisfrance;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import france.codedelaroute.permis.com.permisfrance.utlity.Questioninfo;
import france.codedelaroute.permis.com.permisfrance.utlity.resultaBaseAspter;

import java.util.ArrayList;
import java.util.Map;

public class Resulta_Activity extends AppCompatActivity {
    AdRequest adRequest;
    ArrayList<Questioninfo> arrayQuestion;
    GridView gridView;
    boolean isVisible;
    AdView mAdView;
    TextView resulta;
    int resultatest;
    Intent correctionIntent;
    /**
     * Counts grid taps since the last interstitial; only the interstitial's dismiss or failure
     * callbacks reset it to 0.
     */
    int adstimeshown = 0;
    int compteur = 0;
    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed or fails to show,
     * so each loaded interstitial is shown at most once.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_resulta_);
        
        // The banner and the first interstitial are requested only inside the completion callback,
        // after the ads SDK has finished initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                mAdView = findViewById(R.id.adView);
                createinterstitial();
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
            }
        });
        // The launching intent must carry extras holding a parcelable list under "arraylist" and
        // an int score under "resulta"; with no extras, getExtras returns null and the next lines
        // throw.
        resulta = findViewById(R.id.reultamuber);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        arrayQuestion = bundle.getParcelableArrayList("arraylist");
        resultatest = bundle.getInt("resulta");
        // The score is shown against a fixed total, so a score of 32 becomes "32/40".
        resulta.setText(resultatest + "/40");
        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new resultaBaseAspter(this, arrayQuestion));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adstimeshown++;
                // The intent is kept in a field because the ad callbacks start it later, after the
                // interstitial closes or fails to show.
                correctionIntent = new Intent(Resulta_Activity.this, correction.class);
                Bundle bundle2 = new Bundle();
                // The tapped grid position indexes straight into arrayQuestion, so cell i must
                // stand for item i of the list given to the adapter.
                bundle2.putParcelable("resulta", arrayQuestion.get(i));
                correctionIntent.putExtras(bundle2);
                // The interstitial is shown on the fourth click; it opens the correction once dismissed
                if (mInterstitialAd == null || adstimeshown != 4) {
                    // With no ad ready on the fourth tap, the counter drops back to 3 so the next
                    // tap counts as the fourth again and retries. For example, taps 1 to 3 open
                    // the correction directly, tap 4 with no ad also opens it and leaves 3, and
                    // tap 5 becomes 4 and shows the ad if one has loaded by then.
                    if (adstimeshown == 4) {
                        adstimeshown--;
                    }
                    startActivity(correctionIntent);
                    return;
                }
                // The correction is not started here; the full-screen callbacks start it after the
                // ad closes or fails to show.
                mInterstitialAd.show(Resulta_Activity.this);
            }
        });
    }

    /**
     * True only when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Each call starts a fresh load, and a success overwrites mInterstitialAd, so the most
     * recently loaded ad is the one that gets shown.
     */
    void createinterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.Resulta_inter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Clearing both the ad and the counter means the next interstitial needs a
                        // new load and four more taps.
                        mInterstitialAd = null;
                        adstimeshown = 0;
                        startActivity(correctionIntent);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        adstimeshown = 0;
                        startActivity(correctionIntent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the correction screen lands here, so a new interstitial is requested to
        // replace the one just used; offline, nothing is loaded and taps open corrections
        // directly.
        if (isOnline()) {
            createinterstitial();
        }
    }
}
