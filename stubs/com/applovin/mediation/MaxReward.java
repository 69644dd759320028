// Stand-in for the AppLovin MAX SDK, which no registry serves: what a rewarded ad gave.
package com.applovin.mediation;

public interface MaxReward {
}
