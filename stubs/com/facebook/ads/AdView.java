// Stand-in for the banner view of the Facebook ad SDK (an ad service, not rebuilt here): a plain
// grey placeholder in the banner area that requests no ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    /**
     * Ignores placementId and adSize, which the SDK's view uses.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    // Requests an ad: this stand-in fetches nothing.
    public void loadAd() {
    }
}
