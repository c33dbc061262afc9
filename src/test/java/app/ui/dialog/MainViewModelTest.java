/*
 * Robolectric tests for MainViewModel, resolved from the Koin root scope. Each test writes files
 * into a source's status folder or into a save folder stored in preferences, starts a LiveData
 * from the view model, and collects what it emits. The tests pin which files count as statuses and
 * in what order, the not-installed failure for a missing folder, and category filters on saved
 * files. They also pin save and delete progress with failure counts, media scanner broadcasts, and
 * the one scanner work request queued per save.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.billing.model.MediaType;
import app.billing.result.Outcome;
import app.error.AppNotInstalledException;
import app.saving.ProgressState;
import app.saving.StatusSource;
import app.ui.settings.AppPreferences;
import app.ui.tabs.FileCategory;

import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.data.models.Status;
import com.zendelin.statussaver.utils.Dimensions;
import com.zendelin.statussaver.workers.MediaScannerWorker;

import org.junit.Before;
import org.junit.Test;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import kotlin.jvm.internal.Reflection;

public class MainViewModelTest extends AppTestCase {

    /**
     * Created for each test under the app's external files dir and stored as the chosen storage
     * path, so saves and saved-status listings use it.
     */
    private File saveFolder;

    @Before
    public void setUp() {
        grantStoragePermissions();
        saveFolder = new File(app().getExternalFilesDir(null), "picked");
        saveFolder.mkdirs();
        // what the settings' folder picker stores
        koin(AppPreferences.class).getPreferences().edit().putString("storage_chooser_path", saveFolder.getPath()).commit();
    }

    private <T> T koin(Class<T> type) {
        // The Koin root scope is queried with no qualifier and no parameters.
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that Koin's get
        // takes.
        return ComponentCallbackExtKt.getKoin(app()).getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private MainViewModel viewModel() {
        return koin(MainViewModel.class);
    }

    /** Observes until an emitted value passes done; returns every value emitted. */
    private static <T> List<T> collect(LiveData<T> data, Predicate<T> done) throws InterruptedException {
        List<T> values = Collections.synchronizedList(new ArrayList<>());
        data.observeForever(values::add);
        long end = System.currentTimeMillis() + 10_000;
        // Only the latest value is tested. Each round idles the main looper and sleeps 10 ms, and
        // after 10 seconds the loop throws with every value seen so far.
        while (values.isEmpty() || !done.test(values.get(values.size() - 1))) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out, got " + values);
            idle();
            Thread.sleep(10);
        }
        return values;
    }

    private static List<Status> loaded(LiveData<Outcome<List<Status>>> data) throws InterruptedException {
        // Expects exactly one Empty value first and one more after it. The cast to Success fails
        // if that second value is a Failure.
        List<Outcome<List<Status>>> values = collect(data, o -> !(o instanceof Outcome.Empty));
        assertTrue(values.get(0) instanceof Outcome.Empty);
        assertEquals(2, values.size());
        return ((Outcome.Success<List<Status>>) values.get(1)).getData();
    }

    private static List<String> names(List<Status> statuses) {
        List<String> names = new ArrayList<>();
        for (Status s : statuses) names.add(new File(s.getPath()).getName());
        return names;
    }

    private File savedFile(String name) throws IOException {
        File file = new File(saveFolder, name);
        // createNewFile must report a new file, so each name can be used only once per test.
        assertTrue(file.createNewFile());
        return file;
    }

    private static Status status(File file) {
        // Every Status built here is typed IMAGE, image/jpeg and WHATS_APP whatever its file
        // actually is.
        return new Status(file.getPath(), file.lastModified(), file.length(), MediaType.IMAGE, "image/jpeg", null, StatusSource.WHATS_APP);
    }

    @Test
    public void statusesForSourceAreSupportedMediaNewestFirst() throws Exception {
        File png = writeStatus(StatusSource.WHATS_APP, "a.png", 3_000_000L);
        // A real 3 by 2 png gives readable dimensions. Writing the image changes the file's time,
        // so it is set back to 3,000,000 on the next line.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        png.setLastModified(3_000_000L);
        writeStatus(StatusSource.WHATS_APP, "b.mp4", 1_000_000L);
        writeStatus(StatusSource.WHATS_APP, "c.gif", 2_000_000L);
        writeStatus(StatusSource.WHATS_APP, "d.txt", 4_000_000L);
        writeStatus(StatusSource.WHATS_APP_BUSINESS, "e.jpg", 5_000_000L);

        List<Status> statuses = loaded(viewModel().getStatusesForSource(StatusSource.WHATS_APP));

        // The files are a.png at 3,000,000, b.mp4 at 1,000,000, c.gif at 2,000,000, d.txt at
        // 4,000,000, and e.jpg under WHATS_APP_BUSINESS. The result drops d.txt for its type and
        // e.jpg for its source, leaving a.png, c.gif, b.mp4 newest first.
        assertEquals(Arrays.asList("a.png", "c.gif", "b.mp4"), names(statuses));
        Status image = statuses.get(0);
        assertEquals(png.getAbsolutePath(), image.getPath());
        assertEquals(3_000_000L, image.getLastModified());
        assertEquals(png.length(), image.getSizeInBytes());
        assertEquals(MediaType.IMAGE, image.type);
        assertEquals("image/png", image.mimeType);
        assertEquals(StatusSource.WHATS_APP, image.getProvider());
        assertEquals(new Dimensions(3, 2), image.getDimensions());
        assertEquals(MediaType.GIF, statuses.get(1).type);
        assertEquals(MediaType.VIDEO, statuses.get(2).type);
        assertEquals("video/mp4", statuses.get(2).mimeType);
        // The video status carries no dimensions, while the png carries its 3 by 2 size.
        assertNull(statuses.get(2).getDimensions());
    }

    @Test
    public void missingStatusFolderFailsWithAppNotInstalled() throws Exception {
        // No folder is written for GB_WHATS_APP, so the value after Empty must be a Failure whose
        // cause is AppNotInstalledException naming the app.
        List<Outcome<List<Status>>> values = collect(viewModel().getStatusesForSource(StatusSource.GB_WHATS_APP), o -> !(o instanceof Outcome.Empty));

        Throwable error = ((Outcome.Failure<List<Status>>) values.get(1)).getErrorDetails().getThrowable();
        assertTrue(error instanceof AppNotInstalledException);
        assertEquals("GB WhatsApp", ((AppNotInstalledException) error).getAppName());
    }

    @Test
    public void statusFolderThatCannotBeListedGivesNoStatuses() throws Exception {
        // A plain file sits where the status folder should be. The path exists but cannot be
        // listed, and the load still gives an empty Success rather than the not-installed failure.
        File folder = app.util.FileUtils.toExternalStorageFile(StatusSource.WHATS_APP.getStatusFolder());
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());

        assertEquals(Collections.emptyList(), loaded(viewModel().getStatusesForSource(StatusSource.WHATS_APP)));
    }

    @Test
    public void savedStatusesAreFilteredByCategory() throws Exception {
        // Saved files at 1, 3 and 2 million plus a txt: ALL lists b.mp4, c.gif, a.jpg newest
        // first, IMAGES keeps the gif and jpg, VIDEOS keeps only the mp4, and d.txt appears in
        // none.
        savedFile("a.jpg").setLastModified(1_000_000L);
        savedFile("b.mp4").setLastModified(3_000_000L);
        savedFile("c.gif").setLastModified(2_000_000L);
        savedFile("d.txt");

        assertEquals(Arrays.asList("b.mp4", "c.gif", "a.jpg"), names(loaded(viewModel().getSavedStatusesForFilter(FileCategory.ALL))));
        assertEquals(Arrays.asList("c.gif", "a.jpg"), names(loaded(viewModel().getSavedStatusesForFilter(FileCategory.IMAGES))));
        assertEquals(Arrays.asList("b.mp4"), names(loaded(viewModel().getSavedStatusesForFilter(FileCategory.VIDEOS))));
    }

    @Test
    public void saveStatusesCopiesCountsFailuresAndQueuesOneScan() throws Exception {
        File a = writeStatus(StatusSource.WHATS_APP, "a.jpg", 1_000L);
        File b = writeStatus(StatusSource.WHATS_APP, "b.mp4", 2_000L);
        File missing = new File(a.getParentFile(), "gone.jpg");

        // The middle status points at a file that does not exist, and collection stops at the
        // first finished state.
        List<ProgressState> states = collect(viewModel().saveStatuses(Arrays.asList(status(a), status(missing), status(b))), ProgressState::isFinished);

        // Four states for three statuses: the start state ProgressState(0, 3, 0), then one per
        // status, ending at ProgressState(2, 3, 1) with the missing file counted as a failure.
        assertEquals(4, states.size());
        assertEquals(new ProgressState(0, 3, 0), states.get(0));
        assertEquals(new ProgressState(2, 3, 1), states.get(3));
        assertTrue(new File(saveFolder, "a.jpg").isFile());
        // The copy of b.mp4 must hold exactly the bytes written for it, which read back as the
        // text b.mp4.
        assertEquals("b.mp4", new String(java.nio.file.Files.readAllBytes(new File(saveFolder, "b.mp4").toPath())));
        List<String> scanned = new ArrayList<>();
        // Each copied file gets one media scanner broadcast and the missing file gets none;
        // sorting makes the order in which the broadcasts were sent irrelevant.
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())) scanned.add(intent.getData().getPath());
        }
        Collections.sort(scanned);
        assertEquals(Arrays.asList(new File(saveFolder, "a.jpg").getPath(), new File(saveFolder, "b.mp4").getPath()), scanned);
        // WorkManager outlives the test's app, so earlier tests' requests may be there too
        int requests = 0;
        // Counts only requests whose input path array is exactly the save folder, so one save run
        // must queue a single folder scan.
        for (WorkInfo info : WorkManager.getInstance(app()).getWorkInfosByTag(MediaScannerWorker.class.getName()).get()) {
            // The WorkSpec is read from WorkManager's database on another thread through
            // supplyAsync, then joined with get.
            String[] paths = java.util.concurrent.CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(app()).getWorkDatabase().workSpecDao()
                    .getWorkSpec(info.getId().toString()).input.getStringArray("MediaScannerWorker:keys:paths")).get();
            if (Arrays.equals(new String[]{saveFolder.getPath()}, paths)) requests++;
        }
        assertEquals(1, requests);
    }

    @Test
    public void emptyListsFinishAtOnce() throws Exception {
        // Empty lists emit one finished ProgressState(0, 0, 0) and no separate start state.
        List<ProgressState> saved = collect(viewModel().saveStatuses(Collections.emptyList()), ProgressState::isFinished);
        assertEquals(Collections.singletonList(new ProgressState(0, 0, 0)), saved);
        List<ProgressState> deleted = collect(viewModel().deleteStatuses(Collections.emptyList()), ProgressState::isFinished);
        assertEquals(Collections.singletonList(new ProgressState(0, 0, 0)), deleted);
    }

    @Test
    public void deleteStatusesDeletesAndCountsFailures() throws Exception {
        File a = savedFile("a.jpg");
        File b = savedFile("b.jpg");

        // As with saving, the absent gone.jpg is counted once as a failure and ends at
        // ProgressState(2, 3, 1), while both real files are deleted.
        List<ProgressState> states = collect(viewModel().deleteStatuses(Arrays.asList(status(a), status(new File(saveFolder, "gone.jpg")), status(b))), ProgressState::isFinished);

        assertEquals(4, states.size());
        assertEquals(new ProgressState(2, 3, 1), states.get(3));
        assertFalse(a.exists());
        assertFalse(b.exists());
    }

    @Test
    public void hasFileDeletesTheSavedFile() throws Exception {
        // hasFile on an existing saved file returns true and removes the file, so a second call on
        // the same status returns false.
        File saved = savedFile("a.jpg");

        assertTrue(viewModel().hasFile(status(saved)));
        assertFalse(saved.exists());
        assertFalse(viewModel().hasFile(status(saved)));
    }
}
