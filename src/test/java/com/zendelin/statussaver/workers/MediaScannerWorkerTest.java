/*
 * Runs the media-scanner worker at once through WorkRun with the path of one saved status file. It
 * checks that the worker succeeds and that Robolectric's media-scanner shadow recorded that path.
 */
package com.zendelin.statussaver.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;

import app.saving.StatusSource;

import com.zendelin.statussaver.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

public class MediaScannerWorkerTest extends AppTestCase {

    @Test
    public void scansGivenPaths() throws Exception {
        File saved = writeStatus(StatusSource.WHATS_APP, "saved.jpg", System.currentTimeMillis());
        // Paths are passed as an array; here it holds one absolute path.
        ListenableWorker.Result result = WorkRun.run(app(), MediaScannerWorker.Companion.createRequest(new String[]{saved.getAbsolutePath()}));
        assertEquals(ListenableWorker.Result.success(), result);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }
}
