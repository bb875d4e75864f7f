// Stand-in for the Meta Audience Network Ad type: the real SDK cannot run offline under
// Robolectric; the stub ads pass themselves to their listeners as this type.
package com.facebook.ads;

public interface Ad {
}
