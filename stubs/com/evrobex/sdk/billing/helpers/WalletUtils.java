// Stand-in for the wallet/ads SDK's WalletUtils (com.evrobex.sdk, no public package): it does nothing.
package com.evrobex.sdk.billing.helpers;

import android.content.Context;

public final class WalletUtils {
    private WalletUtils() {
    }

    public static void setContext(Context context) {
    }
}
