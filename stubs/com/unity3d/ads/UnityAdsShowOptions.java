// Stand-in for the ad network's SDK: there is no ad network here, so this plays a blank ad at once.
package com.unity3d.ads;

/** Stand-in: the options of a show; none are set. */
public class UnityAdsShowOptions {
}
