// Stand-in for Appnext's SDK entry point com.appnext.base.Appnext: an ad service stand-in that does nothing.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    private Appnext() {
    }

    public static void init(Context context) {
    }
}
