package com.zendelin.statussaver;

import android.content.pm.ProviderInfo;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * Robolectric creates this in place of App (its Test-prefix rule). Android installs the manifest's
 * content providers before Application.onCreate, Robolectric does not: this does that part of the
 * host's work (WorkManager and the process lifecycle start from them), then runs App as it is.
 * Their singletons outlive a test in Robolectric, so each test's app gets a WorkManager of its own.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".lifecycle-process";
        new ProcessLifecycleOwnerInitializer().attachInfo(this, info);
        super.onCreate();
    }
}
