// Stand-in for the AppLovin MAX SDK, which no registry serves. One ad per ad unit; loading takes
// a second on the main looper, and showing a loaded ad rewards the user at once and uses the ad
// up, so it must be loaded again.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd implements MaxAd {
    private static final long LOAD_MILLIS = 1000;
    private static final Map<String, MaxRewardedAd> sAds = new HashMap<>();

    private MaxRewardedAdListener mListener;
    private boolean mReady;

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = sAds.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd();
            sAds.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mReady = true;
                mListener.onAdLoaded(MaxRewardedAd.this);
            }
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        mReady = false;
        mListener.onAdDisplayed(this);
        mListener.onRewardedVideoStarted(this);
        mListener.onRewardedVideoCompleted(this);
        mListener.onUserRewarded(this, new MaxReward() {
        });
        mListener.onAdHidden(this);
    }
}
