/*
 * Receives AppsFlyer attribution callbacks, and each callback throws if its argument is null. Only
 * the install conversion data is acted on, by logging the whole map at info level. Attribution
 * results and failure messages are otherwise dropped.
 */
package app.core;

import com.appsflyer.AppsFlyerConversionListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AppsFlyerListener implements AppsFlyerConversionListener {
    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) {
        Intrinsics.checkParameterIsNotNull(conversionData, "conversionData");
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
    }

    @Override
    public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
        Intrinsics.checkParameterIsNotNull(conversionData, "conversionData");
        timber.log.Timber.i("conversionData=" + conversionData);
    }

    @Override
    public void onInstallConversionFailure(String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
    }
}
