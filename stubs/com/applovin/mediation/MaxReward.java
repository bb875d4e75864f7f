// Stand-in for the AppLovin MAX MaxReward: passed to onUserRewarded; the app reads nothing from it.
package com.applovin.mediation;

public class MaxReward {
    public MaxReward() {
    }
}
