// Stand-in for the ad network's SDK: there is no ad network here, so this plays a blank ad at once.
package com.applovin.sdk;

/** Stand-in: the configuration handed to the initialisation callback; it holds nothing. */
public class AppLovinSdkConfiguration {
}
