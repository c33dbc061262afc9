package com.zendelin.statussaver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import app.ads.AdManager;
import app.saving.StatusSource;
import app.util.FileUtils;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Base of the app's tests: Robolectric builds the app from the manifest for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void stopApp() {
        // Koin and the billing stand-in keep static state that the next test's app must not see.
        GlobalContextKt.stopKoin();
        BillingClient.resetForTest();
        AdManager.instance = null; // its ads-off flag and context belong to this test's app
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    protected void grantStoragePermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a status file into the source's status folder under external storage. */
    protected static File writeStatus(StatusSource source, String name, long lastModified) throws IOException {
        return writeFile(FileUtils.toExternalStorageFile(source.getStatusFolder()), name, lastModified);
    }

    protected static File writeFile(File folder, String name, long lastModified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(lastModified);
        return file;
    }
}
