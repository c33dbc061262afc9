package com.zendelin.statussaver;

import android.content.pm.ProviderInfo;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.startup.InitializationProvider;

/**
 * Robolectric creates this in place of App (its Test-prefix rule). Android installs the manifest's
 * content providers before Application.onCreate, Robolectric does not: this does that part of the
 * host's work (WorkManager and the process lifecycle start from them), then runs App as it is.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".androidx-startup";
        new InitializationProvider().attachInfo(this, info);
        info = new ProviderInfo();
        info.authority = getPackageName() + ".lifecycle-process";
        new ProcessLifecycleOwnerInitializer().attachInfo(this, info);
        super.onCreate();
    }
}
