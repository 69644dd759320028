// Stand-in for the StartApp SDK, which no registry serves: an interstitial that never shows.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

    public enum AdMode {
        AUTOMATIC
    }

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
