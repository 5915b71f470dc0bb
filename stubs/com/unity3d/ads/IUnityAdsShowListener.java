// Stand-in for the ad network's SDK: there is no ad network here, so this plays a blank ad at once.
package com.unity3d.ads;

/** Stand-in: the events of UnityAds.show. */
public interface IUnityAdsShowListener {
    void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);
    void onUnityAdsShowStart(String placementId);
    void onUnityAdsShowClick(String placementId);
    void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
