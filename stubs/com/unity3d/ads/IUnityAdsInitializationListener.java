// Stand-in for the ad network's SDK: there is no ad network here, so this plays a blank ad at once.
package com.unity3d.ads;

/** Stand-in: the result of UnityAds.initialize. */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
