// Stand-in for the IronSource SDK's placement model: the real SDK can't run under Robolectric.
// Passed to the rewarded callbacks; holds only the placement name.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return "placement name: " + placementName;
    }
}
