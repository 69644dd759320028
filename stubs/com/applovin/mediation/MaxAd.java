// Stand-in for the AppLovin MAX SDK, which no registry serves: an ad the listeners are told about.
package com.applovin.mediation;

public interface MaxAd {
}
