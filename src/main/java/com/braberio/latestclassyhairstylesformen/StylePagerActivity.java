/*
 * Shows a shuffled, swipeable list of styles for one category, one StyleFragment page each, and
 * saves a style's image after the user watches a rewarded ad. onCreate picks the list from
 * StyleLab by the category extra, and the fragment callbacks move the pager forward or back with
 * wraparound. A save request from a fragment stores the bitmap and style in fields, checks the
 * storage permission on Android 6 and later, then shows the rewarded ad, and onUserRewarded writes
 * the JPEG from those fields. The activity listens to both the banner and the rewarded ad, so load
 * results from either reach the same retry counter.
 */
package com.braberio.latestclassyhairstylesformen;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.material.snackbar.Snackbar;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class StylePagerActivity extends AppCompatActivity implements StyleFragment.Callbacks, MaxRewardedAdListener, MaxAdViewAdListener {
    /**
     * Intent extra keys written by newActivityIntent and read back in onCreate.
     */
    private static final String EXTRA_STYLE_ID = "com.braberio.latesttrendingafricanstylesformen.stylepageractivity.extra_style_id";
    private static final String EXTRA_CATEGORY_ID = "com.braberio.latesttrendingafricanstylesformen.stylepageractivity.extra_category_id";

    private MaxAdView adViewBanner;


    private static final String APP_DIALOG_TIPS = "dialog_tips";

    /**
     * Its state goes into and comes back from the activity's saved-instance bundle in
     * onSaveInstanceState and onRestoreInstanceState.
     */
    private StartAppAd startAppAd = new StartAppAd(this);


    ViewPager mViewPager;

    List<StyleClass> mStyles;
    StyleClass style;

    RelativeLayout mRelLayout;
    /**
     * myStyle and bitmap hold the latest save request from a fragment until onUserRewarded writes
     * it; a newer request replaces them before the reward arrives.
     */
    StyleClass myStyle;
    Bitmap bitmap;
    private MaxRewardedAd rewardedAd ;
    /**
     * Consecutive failed ad loads, used for the backoff delay; any successful load resets it to 0.
     */
    private int retryAttempt;

    private void loadAd() {
        // The activity is the banner's listener as well, so banner load results also reach
        // onAdLoaded and onAdLoadFailed.
        adViewBanner.setListener(this);

        // Load the ad
        adViewBanner.loadAd();
        adViewBanner.startAutoRefresh();
    }

    @Override
    public void onStyleChangedNext(UUID styleId) {
        for (int i = 0; i < mStyles.size(); i++) {
            if (mStyles.get(i).getId().equals(styleId)) {
                // On the last page it wraps to the first: with 5 styles, index 4 goes to 0.
                if (i==mStyles.size()-1){
                    mViewPager.setCurrentItem(0);
                }
                else {
                    mViewPager.setCurrentItem(i + 1);
                }
                break;
            }
        }
    }
    @Override
    public void onStyleChangedPrevious(UUID styleId) {
        for (int i = 0; i < mStyles.size(); i++) {
            if (mStyles.get(i).getId().equals(styleId)) {
                if (i==0){
                    // On the first page this asks for index mStyles.size(), which ViewPager clamps
                    // to the last page, so backward swiping wraps around.
                    mViewPager.setCurrentItem(mStyles.size());
                }
                else {
                    mViewPager.setCurrentItem(i - 1);
                }
                break;
            }
        }

    }

    @Override
    public void onStyleUpdated() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow goes through the same rating prompt as the back button.
                backPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public static Intent newActivityIntent(Context context, UUID styleId, String categoryId) {
        Intent intent = new Intent(context, StylePagerActivity.class);
        intent.putExtra(EXTRA_STYLE_ID, styleId);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        return intent;
    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        startAppAd.onSaveInstanceState(outState);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission is requested; a grant goes
        // straight on to the ad.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAdAndDownload();
        }
    }
    void showAdAndDownload(){
        // With no rewarded ad loaded yet, nothing is saved; the user sees a snackbar and must try
        // again.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
        else {
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.download_failed), Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }

    }
    private void saveImageToExternalStorage() {

        // Runtime permissions exist only from Android 6, so older versions skip the check and show
        // the ad.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showAdAndDownload();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(StylePagerActivity.this);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(getResources().getString(R.string.save_failed));
                builder.setMessage(getString(R.string.storage_permission));
                builder.setPositiveButton(getString(R.string.open_permission), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(StylePagerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();

            }
        }
        else {
            showAdAndDownload();

        }


    }
    private void backPressed() {
        Random rand = new Random();
        // nextInt(10) returns 0 to 9, so num >= 8 (8 or 9) opens the prompt 2 times in 10.
        int num = rand.nextInt(10);


        if (MyPreferences.AppNotRated(getApplicationContext()) && num >= 8) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(android.R.drawable.star_on);
            builder.setTitle(getResources().getString(R.string.rate_commentApp));
            builder.setMessage(getString(R.string.rate_comment_message));
            builder.setPositiveButton(getString(R.string.rate_commentApp), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The positive button does not finish the activity, so the user stays on the
                    // pager after the store opens.
                    MyPreferences.setAppRated(getApplicationContext(), false);
                    final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                    final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(rateAppIntent);
                        Toast.makeText(getApplicationContext(), getString(R.string.thank_you), Toast.LENGTH_SHORT).show();
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), getString(R.string.market_app_not_found), Toast.LENGTH_SHORT).show();
                    }

                }
            });
            builder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Later closes the activity, just as back would.
                    finish();
                }
            });
            builder.show();
        }
        else {
            super.onBackPressed();

        }
    }
    @Override
    public void onStyleSavedtoGallery(Bitmap bitmap, StyleClass style) {
        // Both fields are set before the permission and ad steps, because onUserRewarded reads
        // them when the reward comes, possibly much later.
        myStyle=style;
        this.bitmap=bitmap;

        saveImageToExternalStorage();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_pager);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);

        adViewBanner = findViewById(R.id.ad_view_banner);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        boolean showtips = MyPreferences.showAppTips(StylePagerActivity.this);
        if (showtips) {
            FragmentManager manager = getSupportFragmentManager();
            TipsFragment dialog = new TipsFragment();
            dialog.show(manager, APP_DIALOG_TIPS);
            // The fragment itself writes this preference again when its dialog is built and when
            // Save is tapped.
            MyPreferences.setAppTips(StylePagerActivity.this, false);
        }


        mRelLayout = findViewById(R.id.layout);
        UUID styleId = (UUID) getIntent().getSerializableExtra(EXTRA_STYLE_ID);
        final String cat = getIntent().getStringExtra(EXTRA_CATEGORY_ID);
        getSupportActionBar().setTitle(categoryTitle(cat));
        mViewPager = findViewById(R.id.style_view_pager);
        FragmentManager fm = getSupportFragmentManager();
        // A null category or any name containing "all" loads every style; otherwise favourites,
        // then the saved category, then a lower-cased category lookup.
        if (cat != null && !cat.toLowerCase().contains("all") ) {
            if (cat.toLowerCase().contains("favourites")) {
                mStyles = StyleLab.get(getApplicationContext()).getFavouritesStyles();
            } else if (cat.toLowerCase().contains(getResources().getString(R.string.saved_category))) {
                mStyles = StyleLab.get(getApplicationContext()).getDownloadedStyles();
            } else {
                mStyles = StyleLab.get(getApplicationContext()).getCategoryDescriptionStyles(cat.toLowerCase());
            }
        } else {
            mStyles = StyleLab.get(getApplicationContext()).getAllStyles();
        }

        // The list is shuffled before the adapter reads it, so page order differs on each launch
        // and the starting page is found by id afterwards.
        Collections.shuffle(mStyles);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override

            public Fragment getItem(int position) {
                // The field style ends up holding whichever style's page the adapter built last.
                style = mStyles.get(position);


                return StyleFragment.newInstance(style.getId(), cat);

            }

            @Override
            public int getCount() {
                return mStyles.size();
            }

        });
        // If no style matches the given id, the pager stays on page 0.
        for (int i = 0; i < mStyles.size(); i++) {
            if (mStyles.get(i).getId().equals(styleId)) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }


    }

    /** The title a screen shows for a category; the main screen uses it too. */
    static String categoryTitle(String cat) {
        // Same rule as onCreate: "short_fade" becomes "SHORT FADE", while null or any name
        // containing "all" gives "All Styles".
        if (cat != null && !cat.toLowerCase().contains("all") ) {
            if (cat.toLowerCase().contains("favourites")) {
                return "Favourite Styles";
            } else {
                if (cat.toLowerCase().contains("downloaded")) {
                    return cat.toUpperCase();
                } else {
                    String title = cat.replace("_", " ");
                    return title.toUpperCase();
                }


            }
        } else {
            return "All Styles";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The banner and the rewarded ad are loaded again on every resume.
        loadAd();
        createRewardedAd();
    }

    void createRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance( "YOUR_AD_UNIT_ID", this );
        rewardedAd.setListener( this );
        rewardedAd.loadAd();
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        startAppAd.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        // The delay doubles per failure and is capped at 2^6 seconds: retry 1 waits 2 s, 3 waits 8
        // s, 6 and beyond wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The retry always reloads the rewarded ad, even when the failure came from the
                // banner.
                rewardedAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        rewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloads once the ad closes, so the next save request finds an ad ready.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        String fullPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        // Images go to a folder named after the app plus " App" under the public Pictures
        // directory.
        File dir = new File(fullPath + "/" + getString(R.string.app_name) + " App");
        dir.mkdirs();

        // The name depends only on the style id, so saving the same style again replaces the
        // earlier file after the delete below.
        String fname = "Style-" + myStyle.getId() + ".jpg";

        File file = new File(dir, fname);
        if (file.exists())
            file.delete();

        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Toast.makeText(getApplicationContext(), getString(R.string.saved_gallery), Toast.LENGTH_LONG).show();
            out.flush();
            out.close();
            // Marks the style saved, so it lists under the saved category.
            myStyle.setmDownload("1");
            StyleLab.get(this).updateStyle(myStyle);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getString(R.string.save_failed), Toast.LENGTH_LONG).show();
            // On failure it returns early, so the style is not marked and no media scan runs.
            return;
        }
        // The scan lists the new file in the media store, so gallery apps can show it.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }

                });
    }

    @Override
    protected void onDestroy() {
        // The banner is null if destroy comes before onCreate found it; auto-refresh is stopped
        // before destroy.
        if ( adViewBanner != null )
        {
            adViewBanner.stopAutoRefresh();
            adViewBanner.destroy();
        }
        super.onDestroy();
    }
}
