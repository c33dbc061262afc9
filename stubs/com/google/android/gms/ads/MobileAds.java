// Stand-in for Google Mobile Ads' MobileAds (19.x API): the ad service stand-in needs no set-up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
