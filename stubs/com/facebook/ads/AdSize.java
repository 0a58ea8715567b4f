// Stand-in for the ad size of the Facebook ad SDK (an ad service, not rebuilt here): only the
// banner size that CategoryActivity uses.
package com.facebook.ads;

public final class AdSize {
    // The banner, 90 dp high.
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();

    private AdSize() {
    }
}
