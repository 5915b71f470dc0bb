// Stand-in for the ad network's SDK: there is no ad network here, so this plays a blank ad at once.
package com.unity3d.ads;

/** Stand-in: the result of UnityAds.load. */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
