/*
 * Starts StatusWatcherService in the foreground when a broadcast arrives and the notifications
 * setting is on; every intent is handled the same way, without checking its action. Settings come
 * lazily from the Koin root scope, so Koin must already be running, which App.onCreate ensures
 * because the Application is created before any receiver runs.
 */
package com.zendelin.statussaver.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.event2.ServiceLookupLazy;
import app.ui.settings.AppPreferences;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

import timber.log.Timber;

public final class WAStatusBootReceiver extends BroadcastReceiver implements KoinComponent {

    public final Lazy settingsHelper$delegate;

    public static final KProperty[] $$delegatedProperties = new KProperty[1];

    // Property metadata for the delegated settingsHelper property.
    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WAStatusBootReceiver.class), "settingsHelper", "getSettingsHelper()Lcom/zendelin/statussaver/ui/settings/SettingsHelper;");
        Reflection.property1(propertyReference1Impl);
        $$delegatedProperties[0] = propertyReference1Impl;
    }

    public WAStatusBootReceiver() {

        // The lookup runs on the first getSettingsHelper call inside onReceive, not when the
        // receiver is constructed.
        this.settingsHelper$delegate = LazyKt.lazy(() -> new ServiceLookupLazy(getKoin().getRootScope(), null, null).invoke());
    }


    public final AppPreferences getSettingsHelper() {
        Lazy lazy = this.settingsHelper$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (AppPreferences) lazy.getValue();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("boot completed (enabled=" + getSettingsHelper().isNotificationsEnabled());
        // Settings are read before the context null check, so a null context still reads the
        // setting but starts nothing.
        if (getSettingsHelper().isNotificationsEnabled() && context != null) {
            ContextCompat.startForegroundService(context, StatusWatcherService.Companion.createIntent(context));
        }

    }

    @Override
    public Koin getKoin() {

        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
