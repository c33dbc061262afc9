/*
 * Robolectric tests of the status preview pager. Each test writes media files into a source folder
 * or the save folder and builds a matching `Status` the way the repository does. It opens
 * `PreviewActivity` through `createIntent` with a `PreviewConfig` of chosen status, saved flag and
 * category, then checks pages, buttons, toasts, dialogs and started intents. `setUp` clears the
 * `FileProvider` root cache, registers MIME types, grants storage permissions and plants a Timber
 * tree; `tearDown` uproots it. Ad activity is measured by counting "AdMob onAdLoaded" messages in
 * that tree's log, so several tests take a baseline count first and compare against it.
 */
package com.zendelin.statussaver.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.saving.StatusRepository;
import app.saving.StatusSource;
import app.ui.preview.video.PreviewVideoFragment;
import app.ui.tabs.FileCategory;
import app.util.FileUtils;

import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;
import com.zendelin.statussaver.ui.preview.video.VideoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;
import ui.preview.StatusPagerAdapter;
import ui.preview.image.ImagePreviewFragment;

/** Native graphics: legacy BitmapFactory returns a bitmap even for inJustDecodeBounds, which the app asserts against. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest extends AppTestCase {

    /**
     * Every Timber message logged during the current test; JUnit creates a fresh test instance per
     * test, so the list starts empty each time.
     */
    private final List<String> logs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its roots per authority for the JVM; each test has its own storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        MimeTypeMap types = MimeTypeMap.getSingleton();
        // Maps the extensions the tests write, so MIME lookups resolve; "txt" maps to a non-media
        // type that the pager must skip.
        shadowOf(types).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(types).addExtensionMimeTypeMapping("gif", "image/gif");
        shadowOf(types).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(types).addExtensionMimeTypeMapping("txt", "text/plain");
        grantStoragePermissions();
        // Keeps only the message text, ignoring priority, tag and throwable, because
        // `adsDispatched` matches on exact text.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logs.add(message);
            }
        });
    }

    @After
    public void tearDown() {
        // Without this, trees from earlier tests would keep appending to their own stale lists on
        // every log call.
        Timber.uprootAll();
    }

    /**
     * Idles first so pending ad callbacks have logged, then counts exact matches. The count is
     * cumulative over the test, so later checks compare against an earlier call, for example `ads
     * + 1`.
     */
    private int adsDispatched() {
        idle();
        int n = 0;
        for (String m : logs) if (m.equals("AdMob onAdLoaded")) n++;
        return n;
    }

    /**
     * Builds a `Status` from the file as the repository would: path, modified time, length,
     * detected type, MIME type and dimensions. The source is passed through and is null for saved
     * files.
     */
    private Status statusOf(File file, StatusSource source) {
        StatusRepository repo = new StatusRepository(app().getSettingsHelper());
        return new Status(file.getAbsolutePath(), file.lastModified(), file.length(), repo.detectType(file),
                FileUtils.getMimeType(file), repo.readDimensions(file, repo.detectType(file)), source);
    }

    /**
     * Writes the file into the `GB_WHATS_APP` source folder, then moves it into the save folder;
     * `mkdirs` may return false when the folder already exists. The rename is asserted, and the
     * modified time is set again so page order, which follows these times, matches the test.
     */
    private File writeSaved(String name, long lastModified) throws IOException {
        File saved = writeStatus(StatusSource.GB_WHATS_APP, name, lastModified);
        File dir = new File(app().getSettingsHelper().getStoragePath());
        dir.mkdirs();
        File file = new File(dir, name);
        assertTrue(saved.renameTo(file));
        file.setLastModified(lastModified);
        return file;
    }

    /**
     * Waiting ends either when the progress bar is `GONE` or when the activity is finishing, so a
     * failed load cannot hang the wait.
     */
    private PreviewActivity open(PreviewConfig config) throws InterruptedException {
        Intent intent = PreviewActivity.Companion.createIntent(config, app());
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        waitFor(() -> activity.isFinishing() || activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    private static StatusPagerAdapter adapter(PreviewActivity activity) {
        return (StatusPagerAdapter) ((ViewPager) activity.findViewById(R.id.previewPager)).getAdapter();
    }

    private static Status current(PreviewActivity activity) {
        // Returns the `Status` on the page the pager currently shows.
        return adapter(activity).getStatuses().get(((ViewPager) activity.findViewById(R.id.previewPager)).getCurrentItem());
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensPagerOverSourceStatusesAtChosenOne() throws Exception {
        writeStatus(StatusSource.WHATS_APP, "c.jpg", 3000);
        File video = writeStatus(StatusSource.WHATS_APP, "b.mp4", 2000);
        // Modified times 3000, 2000 and 1000 give the page order c, b, a, newest first, so the
        // chosen video lands at index 1.
        writeStatus(StatusSource.WHATS_APP, "a.gif", 1000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(video, StatusSource.WHATS_APP), false, null));

        assertEquals(3, adapter(activity).getCount());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.previewPager)).getCurrentItem());
        assertEquals(video.getAbsolutePath(), current(activity).getPath());
        int images = 0, videos = 0;
        // With the default off-screen limit of one page on each side, current item 1 keeps pages 0
        // to 2 attached, so all three fragments are counted: two images (jpg and gif) and one
        // video.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImagePreviewFragment) images++;
            if (f instanceof PreviewVideoFragment) {
                videos++;
                assertEquals(View.VISIBLE, f.getView().findViewById(R.id.videoPreviewPlayButton).getVisibility());
            }
        }
        assertEquals(2, images);
        assertEquals(1, videos);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previewSave).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.previewDelete).getVisibility());
        assertEquals(1, adsDispatched()); // Failed
    }

    @Test
    public void savedModeShowsDeleteAndDispatchesIgnoredAdUnlessAdsOff() throws Exception {
        // a.jpg (2000) sorts before the chosen b.jpg (1000).
        writeSaved("a.jpg", 2000);
        File chosen = writeSaved("b.jpg", 1000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(chosen, null), true, FileCategory.ALL));

        assertEquals(2, adapter(activity).getCount());
        assertEquals(chosen.getAbsolutePath(), current(activity).getPath());
        assertEquals(View.GONE, activity.findViewById(R.id.previewSave).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previewDelete).getVisibility());
        assertEquals(2, adsDispatched()); // Ignored and Failed

        // Switching ads off before a second open adds no further loads, so the cumulative count
        // stays at 2.
        AdManager.getOrCreate(app()).setInitialized(true);
        open(new PreviewConfig(statusOf(chosen, null), true, FileCategory.ALL));
        assertEquals(2, adsDispatched());
    }

    @Test
    public void failedLoadShowsMessageAndCloses() throws Exception {
        // The path does not exist, and type and dimensions are null, so loading must fail.
        Status missing = new Status(new File("/nowhere/a.jpg").getAbsolutePath(), 1, 1, null, "image/jpeg", null, StatusSource.WHATS_APP);
        PreviewActivity activity = open(new PreviewConfig(missing, false, null));

        assertTrue(activity.isFinishing());
        assertEquals(app().getString(R.string.preview_load_failed), ShadowToast.getTextOfLatestToast());
        // The progress bar is hidden on failure too, not only after a successful load.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void unknownTypeFileIsNotPaged() throws Exception {
        File picture = writeStatus(StatusSource.WHATS_APP, "a.jpg", 1000);
        // notes.txt is the newest file but has no media type, so only the picture is paged.
        writeStatus(StatusSource.WHATS_APP, "notes.txt", 2000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(picture, StatusSource.WHATS_APP), false, null));

        assertFalse(activity.isFinishing());
        assertEquals(1, adapter(activity).getCount());
        assertEquals(picture.getAbsolutePath(), current(activity).getPath());
    }

    @Test
    public void tapSlidesButtonBarAwayAndBack() throws Exception {
        File picture = writeStatus(StatusSource.WHATS_APP, "a.jpg", 1000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(picture, StatusSource.WHATS_APP), false, null));
        // With a single page, fragment 0 is the picture's page.
        View photo = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.imagePreview);
        View bar = activity.findViewById(R.id.reviewButtonsBarContainer);
        // The bar must already be laid out; a zero height would make the slide check below pass
        // trivially.
        assertTrue(bar.getHeight() > 0);

        tap(photo);
        // The first tap slides the bar down by exactly its own height, out of view; the second tap
        // brings it back to zero.
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0.01f);
        tap(photo);
        assertEquals(0f, bar.getTranslationY(), 0.01f);
    }

    /**
     * Sends DOWN then UP at the same point 10 ms apart, which reads as a tap, not a long press. It
     * then advances the main looper two seconds so delayed tap handling and the slide animation
     * finish.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void saveSavesCurrentStatusOrReportsError() throws Exception {
        File picture = writeStatus(StatusSource.WHATS_APP, "a.jpg", 1000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(picture, StatusSource.WHATS_APP), false, null));
        int ads = adsDispatched();
        File saved = new File(app().getSettingsHelper().getStoragePath(), "a.jpg");

        activity.findViewById(R.id.previewSave).performClick();
        String savedText = app().getString(R.string.status_saved);
        // Saving reports back through a toast, so the test waits for that text rather than
        // checking the file at once.
        waitFor(() -> savedText.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.exists());
        assertEquals(ads + 1, adsDispatched()); // Success

        // With the source file gone, the second save must fail with an error toast and dispatch no
        // further ad.
        assertTrue(picture.delete());
        activity.findViewById(R.id.previewSave).performClick();
        String errorText = app().getString(R.string.error_saving_status);
        waitFor(() -> errorText.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ads + 1, adsDispatched());
    }

    @Test
    public void deleteAsksThenRemovesPageOrDismisses() throws Exception {
        File first = writeSaved("a.jpg", 2000);
        File second = writeSaved("b.jpg", 1000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(first, null), true, FileCategory.ALL));

        // Cancelling the confirmation must close the dialog and keep the file.
        activity.findViewById(R.id.previewDelete).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals(app().getString(R.string.are_you_sure), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(first.exists());

        activity.findViewById(R.id.previewDelete).performClick();
        // Confirming deletes a.jpg and removes its page, leaving b.jpg current; the activity stays
        // open because a page remains.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(first.exists());
        assertEquals(app().getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter(activity).getCount());
        assertEquals(second.getAbsolutePath(), current(activity).getPath());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deletingLastPageClosesAndMissingFileIsReported() throws Exception {
        File only = writeSaved("a.jpg", 1000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(only, null), true, FileCategory.ALL));

        // The file is removed outside the activity, so the delete reports `file_not_deleted` and
        // the page and activity stay.
        assertTrue(only.delete());
        activity.findViewById(R.id.previewDelete).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app().getString(R.string.file_not_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The file is recreated at the same path as `only`, so this delete succeeds; removing the
        // last page finishes the activity with `RESULT_CANCELED`.
        writeSaved("a.jpg", 1000);
        activity.findViewById(R.id.previewDelete).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(only.exists());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void shareOpensChooserWithContentUri() throws Exception {
        File picture = writeStatus(StatusSource.WHATS_APP, "a.jpg", 1000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(picture, StatusSource.WHATS_APP), false, null));

        activity.findViewById(R.id.previewShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app().getString(R.string.send_to), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is shared as a content URI through the app's file provider authority, not as
        // a file path.
        assertEquals("com.zendelin.statussaver.AppFileProvider", uri.getAuthority());
    }

    /**
     * Registers a bare `PackageInfo` with the shadow package manager; nothing beyond the package
     * name is set.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void repostSendsToTheOnlyInstalledApp() throws Exception {
        File picture = writeStatus(StatusSource.WHATS_APP, "a.jpg", 1000);
        // With one target package installed, reposting sends straight to it without a picker.
        install("com.whatsapp");
        PreviewActivity activity = open(new PreviewConfig(statusOf(picture, StatusSource.WHATS_APP), false, null));
        int ads = adsDispatched();

        activity.findViewById(R.id.previewPost).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertNotEquals(null, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(ads + 1, adsDispatched()); // Shown
    }

    @Test
    public void repostOffersPickerWhenBusinessIsInstalledToo() throws Exception {
        File picture = writeStatus(StatusSource.WHATS_APP, "a.jpg", 1000);
        // The second file is written into the `WHATS_APP_BUSINESS` source folder before both
        // packages are installed.
        writeStatus(StatusSource.WHATS_APP_BUSINESS, "b.jpg", 1000);
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        PreviewActivity activity = open(new PreviewConfig(statusOf(picture, StatusSource.WHATS_APP), false, null));

        activity.findViewById(R.id.previewPost).performClick();
        ListView items = latestDialog().getListView();
        assertEquals(2, items.getAdapter().getCount());
        // The picker lists both sources; item 1 is labelled with the `WHATS_APP_BUSINESS` display
        // name, and choosing it targets that package.
        assertEquals(StatusSource.WHATS_APP_BUSINESS.getDisplayName(), items.getAdapter().getItem(1).toString());
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", send.getPackage());
    }

    @Test
    public void repostToMissingAppShowsToast() throws Exception {
        File picture = writeStatus(StatusSource.WHATS_APP, "a.jpg", 1000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(picture, StatusSource.WHATS_APP), false, null));
        int ads = adsDispatched();
        // With activity checking on, Robolectric throws `ActivityNotFoundException` when no
        // installed activity resolves an intent, which stands in for the target app being absent.
        shadowOf(app()).checkActivities(true);

        activity.findViewById(R.id.previewPost).performClick();
        assertEquals(app().getString(R.string.app_not_installed, StatusSource.WHATS_APP.getDisplayName()), ShadowToast.getTextOfLatestToast());
        // The ad is still dispatched even though the repost failed.
        assertEquals(ads + 1, adsDispatched());
    }

    @Test
    public void backReportsOkWhenNotSaved() throws Exception {
        File picture = writeStatus(StatusSource.WHATS_APP, "a.jpg", 1000);
        PreviewActivity activity = open(new PreviewConfig(statusOf(picture, StatusSource.WHATS_APP), false, null));

        // Backing out when nothing was saved finishes with `RESULT_OK`.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void playButtonOpensVideoPlayer() throws Exception {
        File video = writeStatus(StatusSource.WHATS_APP, "b.mp4", 1000);
        Status status = statusOf(video, StatusSource.WHATS_APP);
        PreviewActivity activity = open(new PreviewConfig(status, false, null));

        activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.videoPreviewPlayButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        // The player receives the same `Status` under this exact extra key.
        assertEquals(status, intent.getParcelableExtra("VideoPreviewActivity:args:status"));
    }
}
