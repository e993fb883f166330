/*
 * Splash screen that seeds default preferences on first launch, then fills a progress bar from 0
 * to 100 on a background task before opening MainActivity and closing itself. The progress field
 * is shared between onCreate, which sets the starting value, and the task, which advances it.
 */
package france.codedelaroute.permis.com.permisfrance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import france.codedelaroute.permis.com.permisfrance.data.DataHelper;

public class splachscreen extends AppCompatActivity {
    ProgressBar prgLoading;
    int progress = 0;
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splachscreen);
        DataHelper handler = new DataHelper(this);
        prgLoading = findViewById(R.id.prgLoading);
        prgLoading.setProgress(progress);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // "ratingtest" serves as the first-run marker. When it is missing, the flags are set to
        // false and the scores test1 to test26 are set to 0, which are the 26 keys static_activity
        // charts.
        if (!sharedPreferences.contains("ratingtest")) {
            sharedPreferences.edit().putBoolean("more_test", false).apply();
            sharedPreferences.edit().putBoolean("ratingtest", false).apply();
            for (int i = 1; i <= 26; i++) {
                sharedPreferences.edit().putInt("test" + i, 0).apply();
            }
        }
        // Launched last, after the preferences are seeded, so MainActivity opens with them in
        // place.
        new Loading().execute();
    }

    public class Loading extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // 100 steps of 10 ms give a minimum wait of about one second. An interrupted sleep
            // skips that step's increment, but the loop keeps going until 100.
            while (progress < 100) {
                try {
                    Thread.sleep(10);
                    progress += 1;
                    prgLoading.setProgress(progress);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread once the loop ends; finish() removes the splash, so Back
            // from MainActivity does not come back here.
            Intent intent = new Intent(splachscreen.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        }
    }
