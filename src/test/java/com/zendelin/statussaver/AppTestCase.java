package com.zendelin.statussaver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;

import app.ads.AdManager;
import app.saving.StatusSource;
import app.util.FileUtils;

import com.android.billingclient.api.BillingClient;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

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
        // The scan that App schedules runs at once on WorkManager's threads; it finds no permission
        // and must be over before the test's own scan, or both would report the test's files.
        waitFor(() -> {
            WorkSpec scan = scheduledWork(app(), "NewStatusWorker:work_tag");
            return scan != null && scan.periodStartTime > 0;
        });
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The work that the app scheduled under the unique name, or null. */
    public static WorkSpec scheduledWork(Context context, String uniqueName) {
        // The test's WorkManager database (TestApp) allows the main thread.
        WorkSpecDao dao = WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao();
        List<WorkSpec.IdAndState> ids = dao.getWorkSpecIdAndStatesForName(uniqueName);
        return ids.isEmpty() ? null : dao.getWorkSpec(ids.get(0).id);
    }

    /** Runs the main looper until the condition holds (the app works on background threads too). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(10_000_000); // real time: SystemClock is Robolectric's
        }
        idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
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
