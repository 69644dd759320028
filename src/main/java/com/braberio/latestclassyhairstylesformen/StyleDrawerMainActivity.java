package com.braberio.latestclassyhairstylesformen;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: hosts the style list, opens the chosen style, shows the chosen category as
 * its title and opens the about dialog. Starting it schedules the notification.
 */
public class StyleDrawerMainActivity extends AppCompatActivity implements StyleListFragment.Callbacks {
    private static final String DIALOG_ABOUT = "dialog_about";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new StyleListFragment())
                    .commit();
        }
        setTitle(StylePagerActivity.categoryTitle(StyleListFragment.category));
        // Off its stored minute the receiver moves the time on and sets the alarm.
        new AlarmNotificationReceiver().onReceive(this, new Intent(this, AlarmNotificationReceiver.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about_app) {
            new AboutAppFragment().show(getSupportFragmentManager(), DIALOG_ABOUT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStyleSelected(StyleClass myStyles, String categoryList) {
        startActivity(StylePagerActivity.newActivityIntent(this, myStyles.getId(), categoryList));
    }

    @Override
    public void onStyleCategoryChanged(String category) {
        setTitle(StylePagerActivity.categoryTitle(category));
    }
}
