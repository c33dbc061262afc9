// Stand-in for Google Mobile Ads' AdRequest (19.x API): a request with default settings.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
