/*
 * Shows a quick-tips dialog whose checkbox decides whether the tips appear again. When the dialog
 * is built it first stores true, so the checkbox always opens checked; tapping Save then stores
 * the checkbox's state.
 */
package com.braberio.latestclassyhairstylesformen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

public class TipsFragment extends DialogFragment {
    CheckBox appTips;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View v =LayoutInflater.from(getContext()).inflate(R.layout.fragment_tips,null);
        appTips=v.findViewById(R.id.App_tips_checkbox);
        // Writing true before reading means the line below always checks the box, whatever was
        // stored before.
        MyPreferences.setAppTips(getContext(),true);
        appTips.setChecked(MyPreferences.showAppTips(getContext()));

        return new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.quick_tips))
                .setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog cannot be cancelled, so this button always runs: checked
                        // keeps the tips, unchecked stops them.
                        MyPreferences.setAppTips(getContext(),appTips.isChecked());
                    }
                })
                .setView(v)
                .setCancelable(false)

                .create();
    }
}
