// Stand-in for the ad network's SDK: there is no ad network here, so this plays a blank ad at once.
package com.applovin.mediation;

/** Stand-in: the events of a rewarded ad, beside those of every full-screen ad. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
    void onRewardedVideoStarted(MaxAd ad);
    void onRewardedVideoCompleted(MaxAd ad);
}
