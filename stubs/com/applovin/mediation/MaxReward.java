// Stand-in for the ad network's SDK: there is no ad network here, so this plays a blank ad at once.
package com.applovin.mediation;

/** Stand-in: the listeners receive it; nothing reads it. */
public interface MaxReward {
}
