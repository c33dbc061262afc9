package com.zendelin.statussaver.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.event2.ServiceLookupLazy;
import app.core.main.ui.settings.SettingsHelper;

import b.i.b.ContextCompat;

import e.Lazy;
import e.LazyKt;
import e.f.b.PropertyReference1Impl;
import e.f.b.Reflection;
import e.h.KProperty;

import g.b.c.Koin;
import g.b.c.KoinComponent;

import i.a.Timber;

/**
 * Starts the watcher service after boot when notifications are enabled; the intent action is not
 * checked, so any broadcast delivered here does the same.
 */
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

        // Resolved on first use through the container from getKoin, not when the receiver is
        // built.
        this.settingsHelper$delegate = LazyKt.lazy(new ServiceLookupLazy(getKoin().b(), null, null));
    }


    public final SettingsHelper getSettingsHelper() {
        Lazy lazy = this.settingsHelper$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (SettingsHelper) lazy.getValue();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.c("boot completed (enabled=" + getSettingsHelper().isNotificationsEnabled(), new Object[0]);
        // The service starts only when notifications are enabled and a context was supplied;
        // otherwise the broadcast does nothing.
        if (getSettingsHelper().isNotificationsEnabled() && context != null) {
            ContextCompat.startForegroundService(context, StatusWatcherService.Companion.createIntent(context));
        }

    }

    @Override
    public Koin getKoin() {

        // Uses the shared global container, not one owned by this receiver.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
