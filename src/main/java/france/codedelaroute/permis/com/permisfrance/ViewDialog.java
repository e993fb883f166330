/*
 * Builds a two-button alert on the given activity and shows it at once. Only the positive button
 * acts: it writes a flag to the default shared preferences, then launches a store intent.
 */
package france.codedelaroute.permis.com.permisfrance;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for a rating of the app. Rating it sets "ratingtest", which unlocks series 11 to 26, and
 * opens the app's store page.
 */
public class ViewDialog {

    public void showDialog(final Activity activity, String msg, final String packageName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_name);
        builder.setMessage(msg);
        builder.setPositiveButton("Noter", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The flag is written before the store launch, so it stays set even if no app
                // handles the intent.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("ratingtest", true).apply();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
        });
        // The empty listener means tapping it only dismisses the dialog and leaves the preference
        // untouched.
        builder.setNegativeButton("Plus tard", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }
}
