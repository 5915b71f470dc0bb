// Stand-in for the ad network's SDK: there is no ad network here, so this plays a blank ad at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in: a load reports the ad loaded; a show plays a blank ad at once (displayed, then
 * hidden) and uses it up until it is loaded again. Callbacks arrive on the main thread.
 */
public class MaxInterstitialAd {
    final Handler main = new Handler(Looper.getMainLooper());
    final MaxAd ad = new MaxAd() { };
    boolean ready;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        main.post(() -> {
            listener.onAdDisplayed(ad);
            playAd();
            listener.onAdHidden(ad);
        });
    }

    /** The rewarded ad's events between display and hide; an interstitial has none. */
    void playAd() {
    }
}
