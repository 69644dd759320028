/*
 * Shows an "about" dialog built from an inflated layout, with the app's version name filled in
 * from the package manager. Its three buttons close the dialog, open a store search page in
 * whatever app handles web links, or open this app's store listing through a market link. Both
 * link buttons send their intent through the same small helper, which logs, ignores a null intent
 * and then starts the activity from the fragment. When no app can take an intent, the button shows
 * a short "market app not found" toast instead of failing.
 */
package com.braberio.latestclassyhairstylesformen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.safedk.android.utils.Logger;

public class AboutAppFragment extends DialogFragment {

    TextView mVersion;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog returned by the superclass is discarded; the one actually shown is the
        // AlertDialog built below.
        super.onCreateDialog(savedInstanceState);

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_about, null);

        mVersion = v.findViewById(R.id.version);

        // Any failure while reading package info is swallowed here, so the version view simply
        // keeps whatever text the layout gives it.
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // For example, a versionName of 2.4 is shown as "Version 2.4".
            mVersion.setText( "Version " + pInfo.versionName );
        } catch ( Exception e ) {
        }

        return new AlertDialog.Builder(getContext())
                .setView(v)
                .setNeutralButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                    // Nothing to do here: an AlertDialog closes itself after any of its buttons is
                    // clicked, so this button only closes the dialog.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setNegativeButton(getString(R.string.more_app), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // An https link opened with ACTION_VIEW, so either a browser or the store
                        // app can handle it.
                        Uri uri = Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio");

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        try {
                            startActivitySafely(AboutAppFragment.this,
                                    intent);
                        } catch (ActivityNotFoundException e) {
                            // ActivityNotFoundException is thrown by startActivity when no
                            // installed app handles the intent.
                            Toast.makeText(getActivity(),getString(R.string.market_app_not_found),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Writes a fixed log line, returns early on a null intent and otherwise calls
                    // startActivity on the fragment. Any ActivityNotFoundException passes straight
                    // up to the caller's catch.
                    public static void startActivitySafely(AboutAppFragment fragment,
                                                    Intent intent) {
                        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/braberio/latestclassyhairstylesformen/AboutAppFragment;->startActivity(Landroid/content/Intent;)V");
                        if (intent == null) {
                            return;
                        }
                        fragment.startActivity(intent);
                    }
                })
                .setPositiveButton(getString(R.string.rate_commentApp), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Try Google play
                        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());

                        // Only a store app registers the market scheme, so on a device without one
                        // this start fails and the catch below shows the toast.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        try {
                            startActivitySafely(AboutAppFragment.this,
                                    intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(),getString(R.string.market_app_not_found),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }

                    public static void startActivitySafely(AboutAppFragment fragment,
                                                    Intent intent) {
                        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/braberio/latestclassyhairstylesformen/AboutAppFragment;->startActivity(Landroid/content/Intent;)V");
                        if (intent == null) {
                            return;
                        }
                        fragment.startActivity(intent);
                    }

                })
                .create();
    }
}
