// Stand-in for the ad network's SDK: there is no ad network here, so this plays a blank ad at once.
package com.applovin.mediation;

/** Stand-in: the events of a full-screen ad. */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);
    void onAdDisplayed(MaxAd ad);
    void onAdHidden(MaxAd ad);
    void onAdClicked(MaxAd ad);
    void onAdLoadFailed(String adUnitId, MaxError error);
    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
