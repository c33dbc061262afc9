// Stand-in for the wallet/ads SDK's com.evrobex.util (no public package): startPOA does nothing.
package com.evrobex;

import android.app.Application;
import android.content.Context;

public final class util {
    private util() {
    }

    public static void startPOA(Application application, Context context) {
    }
}
