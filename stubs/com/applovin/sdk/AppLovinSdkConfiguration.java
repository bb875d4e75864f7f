// Stand-in for the AppLovin SDK configuration passed to the init listener; it carries nothing here.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
