// Stand-in for the ad size of the Facebook ad SDK, which can't be had here: only the banner
// size, by the name that CategoryActivity uses.
package com.facebook.ads;

public final class AdSize {
    // The banner.
    public static final AdSize d = new AdSize();

    private AdSize() {
    }
}
