/*
 * Lists 26 test series as cards in a single column and opens the test screen for the tapped
 * series. Each card carries a title, a randomly chosen image name and the score stored in default
 * shared preferences under "test" plus the series number. The list is built in onCreate and
 * rebuilt in onResume, so scores saved by a test show up when the user returns. Series from the
 * eleventh onward open only while the "ratingtest" preference is true; otherwise a dialog appears
 * instead. A banner ad loads once the ads SDK finishes initializing.
 */
package france.codedelaroute.permis.com.permisfrance;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.transition.Explode;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import dmax.dialog.SpotsDialog;

import france.codedelaroute.permis.com.permisfrance.utlity.RecyclerCardViewAdapter;
import france.codedelaroute.permis.com.permisfrance.utlity.RecyclerItemClickListener;
import france.codedelaroute.permis.com.permisfrance.utlity.Seriesinfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class Serie extends AppCompatActivity {
    Activity activity;
    public RecyclerCardViewAdapter Fcardrecycler;
    AdView mAdView;
    public SpotsDialog progressDialog;
    RecyclerView recyclerView;
    Toolbar toolbar;
    private int postioncliced = 0;
    private ArrayList<Seriesinfo> cards = new ArrayList<>();
    public boolean reworeded = false;
    public boolean visible = true;
    /**
     * Copy of the "ratingtest" preference; the click handler rereads the preference itself, so
     * this field only feeds a log line.
     */
    public boolean rating = false;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is emptied before refilling; otherwise each resume would append another 26
        // cards.
        cards.clear();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        rating = settings.getBoolean("ratingtest", true);
        for (int i = 1; i <= 26; i++) {
            // nextInt(400) gives 0 to 399, so image names run from "image0" to "image399" and
            // change on every fill.
            int number = new Random().nextInt(400);
            // A series whose key, such as "test7", has never been saved shows a score of 0.
            cards.add(new Seriesinfo("Série " + i, "image" + number, PreferenceManager.getDefaultSharedPreferences(this).getInt("test" + i, 0)));
        }
        // The list is refilled in place and the adapter is then notified, so the recycler redraws
        // with the new scores and images.
        Fcardrecycler.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        progressDialog = new SpotsDialog(this, R.style.Custom);
        recyclerView = findViewById(R.id.Rlistecard);
        activity = this;
        rating = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ratingtest", true);
        // onResume runs after onCreate and refills the list, so these first cards are replaced as
        // soon as it runs; they give the adapter its initial data.
        for (int i = 1; i <= 26; i++) {
            int number = new Random().nextInt(400);
            cards.add(new Seriesinfo("Série " + i, "image" + number, PreferenceManager.getDefaultSharedPreferences(this).getInt("test" + i, 0)));
        }
        Fcardrecycler = new RecyclerCardViewAdapter(cards, this);
        // A span count of 1 lays the cards out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(Fcardrecycler);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onLongItemClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                Log.e("postion", "" + position);
                // The first ten series are always open; the rest depend on the "ratingtest" preference
                if ((position >= 10 && PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ratingtest", true)) || position < 10) {
                    reworeded = false;
                    Intent int_home = new Intent(Serie.this, Test_activty.class);
                    Bundle bundle = new Bundle();
                    // The test screen receives the 1-based series number, so tapping the third
                    // card sends 3, matching the numbering in the card titles.
                    bundle.putInt("position", position + 1);
                    int_home.putExtras(bundle);
                    startActivity(int_home);
                    return;
                }
                // A locked series shows a dialog with the configured title and the app's package
                // name instead of opening a test.
                ViewDialog alert = new ViewDialog();
                alert.showDialog(activity, getResources().getString(R.string.title_dialog), getPackageName());
                Log.e("ppppppppppppp", "" + rating);
            }
        }));
        // Explode transitions exist only from API 21, which is why the version check guards them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Explode explode = new Explode();
            getWindow().setEnterTransition(explode);
        }
        // The banner is requested only inside the completion callback, after the ads SDK has
        // finished initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                mAdView = findViewById(R.id.adView);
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

                    @Override
                    public void onAdClicked() {
                    }
                });
            }
        });
    }

    /**
     * Scans every network the system reports and returns true if a Wi-Fi or mobile network is
     * connected. Other network types, and networks that are still connecting, count as offline.
     */
    private boolean haveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo[] arrayOfNetworkInfo = cm.getAllNetworkInfo();
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        for (NetworkInfo netInfo : arrayOfNetworkInfo) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI") && netInfo.isConnected()) {
                haveConnectedWifi = true;
            }
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE") && netInfo.isConnected()) {
                haveConnectedMobile = true;
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }
}
