/*
 * Robolectric tests that drive MainActivity's status tabs end to end. Each test writes status
 * files with writeStatus, launches the activity, finds the StatusesListFragment for one source
 * inside the tab fragment, and waits for its grid to fill. From there the tests check the new
 * label and play indicator on items, pull-to-refresh, the empty and not-installed views, and the
 * new-status snackbar. They also cover selection with action mode and saving through the progress
 * sheet. Loading completes asynchronously, so the tests check results after idle or waitFor rather
 * than straight after an action.
 */
package app.premium.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.ViewIds;
import app.event2.NewStatusEvent;
import app.saving.StatusSource;
import app.ui.status.StatusItem;

import com.google.android.material.snackbar.Snackbar;
import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;
import java.lang.reflect.Field;

/** Native graphics: legacy BitmapFactory returns a bitmap even for inJustDecodeBounds, which the app asserts against. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusesListFragmentTest extends AppTestCase {

    /**
     * launch() sets this field and page() reads it, so page() works only after launch().
     */
    private MainActivity activity;

    private MainActivity launch() {
        // Permissions are granted before the activity is built, because setup() takes it through
        // create, start and resume before launch returns.
        grantStoragePermissions();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private StatusesListFragment page(StatusSource source) {
        // Pages are children of the fragment tagged StatusesFragment. The loop compares providers
        // by identity, which holds for enum constants, and returns null when no page for the
        // source exists yet.
        Fragment tabs = activity.getSupportFragmentManager().findFragmentByTag("StatusesFragment");
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof StatusesListFragment && ((StatusesListFragment) f).getProvider() == source) {
                return (StatusesListFragment) f;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 pixels so its view holders get bound
     * and findViewHolderForAdapterPosition can return them for the few items these tests write.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View itemView(RecyclerView list, String name) {
        layout(list);
        // Returns the first item whose status path ends with name, or null if none does. Because
        // this is a suffix check, a.jpg would also match xa.jpg.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            StatusItem item = ((com.mikepenz.fastadapter.FastAdapter<StatusItem>) list.getAdapter()).getItem(i);
            if (item.getStatus().getPath().endsWith(name)) return holder.itemView;
        }
        return null;
    }

    /** Idles the main looper until the condition holds: the repository works on Dispatchers.IO. */
    static void pull(SwipeRefreshLayout refresh) throws Exception {
        // mListener is SwipeRefreshLayout's private field for its refresh listener. Calling
        // onRefresh on it runs the same reload a pull gesture would, without simulating touches.
        // If the field is renamed, getDeclaredField throws NoSuchFieldException.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        idle();
    }

    /** The page's grid once it shows the given number of statuses. */
    private static RecyclerView shownList(StatusesListFragment page, int count) throws Exception {
        RecyclerView list = page.getView().findViewById(ViewIds.statusesList);
        // The wait needs exact equality, so a list that holds more than count items never
        // satisfies it.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void statusesTabShowsGridWithNewLabelAndPullRefreshReloads() throws Exception {
        // The stored last refresh time of 2,000,000 lies between old.jpg at 1,000,000 and new.mp4
        // at 3,000,000. So only new.mp4 is newer than the last refresh, and the assertions below
        // expect the new label on that item alone.
        app().getSettingsHelper().setLastRefreshTime(2_000_000L);
        writeStatus(StatusSource.WHATS_APP, "old.jpg", 1_000_000L);
        writeStatus(StatusSource.WHATS_APP, "new.mp4", 3_000_000L);
        launch();

        ViewPager pager = activity.findViewById(ViewIds.fragmentViewPager);
        // The pager holds one page per StatusSource constant.
        assertEquals(StatusSource.values().length, pager.getAdapter().getCount());
        assertEquals("WhatsApp", pager.getAdapter().getPageTitle(0));
        StatusesListFragment page = page(StatusSource.WHATS_APP);
        RecyclerView list = shownList(page, 2);

        View old = itemView(list, "old.jpg");
        View video = itemView(list, "new.mp4");
        assertEquals(View.GONE, old.findViewById(ViewIds.newLabel).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(ViewIds.newLabel).getVisibility());
        // Only the .mp4 item shows the play indicator, and every item must show a non-empty size
        // text.
        assertEquals(View.GONE, old.findViewById(ViewIds.videoPlayIndicatorContainer).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(ViewIds.videoPlayIndicatorContainer).getVisibility());
        assertFalse(((TextView) old.findViewById(ViewIds.statusSize)).getText().toString().isEmpty());
        long refreshed = app().getSettingsHelper().getLastRefreshTime();
        // The first load must store a refresh time later than the 2,000,000 set before launch.
        assertTrue(refreshed > 2_000_000L);
        // The observer count is taken before the pull. A reload that registered extra lifecycle
        // observers would change it and fail the last assertion.
        int observers = ((LifecycleRegistry) page.getLifecycle()).getObserverCount();

        writeStatus(StatusSource.WHATS_APP, "third.jpg", 4_000_000L);
        // Lowering the stored time to 5 lets the assertion after the pull show that the reload
        // wrote a new time.
        app().getSettingsHelper().setLastRefreshTime(5L);
        pull(page.getView().findViewById(ViewIds.statusesRefreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(app().getSettingsHelper().getLastRefreshTime() > 5L);
        assertEquals(observers, ((LifecycleRegistry) page.getLifecycle()).getObserverCount());
    }

    @Test
    public void noStatusesShowsEmptyViewAndClearsGridAndMissingAppShowsNotInstalled() throws Exception {
        File gone = writeStatus(StatusSource.WHATS_APP, "gone.jpg", 1_000_000L);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp";
        info.activityInfo.name = "com.whatsapp.Main";
        // Registers a launcher activity for the package that the WHATS_APP source launches, so its
        // launch button resolves. No files are written for WHATS_APP_BUSINESS.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), info);
        launch();

        View empty = page(StatusSource.WHATS_APP).getView();
        RecyclerView list = empty.findViewById(ViewIds.statusesList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Deleting the only file and then pulling must both show the empty view and drop the old
        // item from the adapter, not just hide the grid.
        assertTrue(gone.delete());
        pull(empty.findViewById(ViewIds.statusesRefreshLayout));
        View missing = page(StatusSource.WHATS_APP_BUSINESS).getView();
        waitFor(() -> empty.findViewById(ViewIds.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        ((ViewPager) activity.findViewById(ViewIds.fragmentViewPager)).setCurrentItem(1); // pages load once resumed
        // The second page is checked only after it becomes the current page.
        waitFor(() -> missing.findViewById(ViewIds.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_statuses_body),
                ((TextView) empty.findViewById(ViewIds.emptyViewTextBody)).getText().toString());
        View launchButton = empty.findViewById(ViewIds.emptyViewLaunchAppButton);
        assertEquals(View.VISIBLE, launchButton.getVisibility());
        launchButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent may carry an explicit component or only a package, so either one must
        // name the registered package.
        assertEquals("com.whatsapp", started.getComponent() != null ? started.getComponent().getPackageName() : started.getPackage());

        // The not-installed body is app_not_installed formatted with the WHATS_APP_BUSINESS
        // source's display name.
        assertEquals(activity.getString(R.string.app_not_installed, "WA Business"),
                ((TextView) missing.findViewById(ViewIds.emptyViewTextBody)).getText().toString());
    }

    @Test
    public void newStatusEventShowsSnackbarWhoseRefreshReloads() throws Exception {
        writeStatus(StatusSource.WHATS_APP, "a.jpg", 1_000_000L);
        launch();
        StatusesListFragment page = page(StatusSource.WHATS_APP);
        RecyclerView list = shownList(page, 1);

        // An event for another source must leave this page's snackbar null. Only an event for the
        // page's own source shows one.
        EventBus.getDefault().post(new NewStatusEvent(StatusSource.WHATS_APP_BUSINESS));
        idle();
        assertNull(page.snackbar);
        writeStatus(StatusSource.WHATS_APP, "b.jpg", 2_000_000L);
        EventBus.getDefault().post(new NewStatusEvent(StatusSource.WHATS_APP));
        idle();
        Snackbar snackbar = page.snackbar;
        assertNotNull(snackbar);
        assertTrue(snackbar.isShownOrQueued());
        // Clicking the snackbar action reloads the page, and the wait for two items shows that
        // b.jpg, written before the event, now appears.
        snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * Lays the list out first so a holder can exist. If no holder is bound at that position, this
     * throws NullPointerException.
     */
    private static View holder(RecyclerView list, int position) {
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void longPressSelectsTapsToggleAndModeEndsWhenEmptyThenTapOpensPreview() throws Exception {
        writeStatus(StatusSource.WHATS_APP, "a.jpg", 1_000_000L);
        writeStatus(StatusSource.WHATS_APP, "b.jpg", 2_000_000L);
        launch();
        StatusesListFragment page = page(StatusSource.WHATS_APP);
        RecyclerView list = shownList(page, 2);

        // Trace: a long press on 0 starts action mode with {0}. Tapping 1 gives {0, 1}, tapping 1
        // again gives {0}, and tapping 0 empties the selection and ends action mode.
        holder(list, 0).performLongClick();
        assertNotNull(page.actionModeHelper.getActionMode());
        assertEquals(Collections.singleton(0), page.selectExtension.getSelections());
        holder(list, 1).performClick();
        assertEquals(2, page.selectExtension.getSelections().size());
        holder(list, 1).performClick();
        assertEquals(Collections.singleton(0), page.selectExtension.getSelections());
        holder(list, 0).performClick();
        assertTrue(page.selectExtension.getSelections().isEmpty());
        assertNull(page.actionModeHelper.getActionMode());
        // None of the taps made while selecting may have started the preview.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        holder(list, 1).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        // With nothing selected, a tap starts PreviewActivity for a result with request code 101.
        assertEquals(101, preview.requestCode);
        assertEquals(com.zendelin.statussaver.ui.preview.PreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
    }

    private static File saveFolder() {
        return new File(((com.zendelin.statussaver.App) org.robolectric.RuntimeEnvironment.getApplication()).getSettingsHelper().getStoragePath());
    }

    @Test
    public void saveActionSavesSelectedFilesWithProgressThenDone() throws Exception {
        writeStatus(StatusSource.WHATS_APP, "a.jpg", 1_000_000L);
        writeStatus(StatusSource.WHATS_APP, "b.mp4", 2_000_000L);
        launch();
        StatusesListFragment page = page(StatusSource.WHATS_APP);
        RecyclerView list = shownList(page, 2);
        holder(list, 0).performLongClick();
        holder(list, 1).performClick();
        ActionMode mode = page.actionModeHelper.getActionMode();
        ((MenuBuilder) mode.getMenu()).performItemAction(mode.getMenu().findItem(R.id.action_save), 0);
        idle();

        Fragment progress = page.getChildFragmentManager().findFragmentByTag("SaveStatusProgressBottomFragment");
        assertTrue(progress instanceof SaveStatusProgressFragment);
        View sheet = progress.getView();
        // A visible dismiss button marks the sheet's finished state. Only after that are the
        // detail text, the done icon and the copied files checked.
        waitFor(() -> sheet.findViewById(ViewIds.dismissButton).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.save_progress_details, 2, 2, 0),
                ((TextView) sheet.findViewById(ViewIds.progressTextSub)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(ViewIds.doneIcon).getVisibility());
        assertTrue(new File(saveFolder(), "a.jpg").exists());
        assertTrue(new File(saveFolder(), "b.mp4").exists());

        // Dismissing removes the sheet fragment from the page's child fragment manager.
        sheet.findViewById(ViewIds.dismissButton).performClick();
        idle();
        assertNull(page.getChildFragmentManager().findFragmentByTag("SaveStatusProgressBottomFragment"));
    }

    @Test
    public void emptySelectionStillFinishesTheProgressSheet() throws Exception {
        // Creates the status folder with no files in it, so the source is present but has no
        // statuses.
        app.util.FileUtils.toExternalStorageFile(StatusSource.WHATS_APP.getStatusFolder()).mkdirs();
        launch();
        StatusesListFragment page = page(StatusSource.WHATS_APP);
        // Calls saveStatuses directly with an empty set to check that the sheet still reaches its
        // finished state, with the details formatted from three zeros.
        page.saveStatuses(Collections.emptySet());
        idle();
        View sheet = page.getChildFragmentManager().findFragmentByTag("SaveStatusProgressBottomFragment").getView();
        waitFor(() -> sheet.findViewById(ViewIds.dismissButton).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.save_progress_details, 0, 0, 0),
                ((TextView) sheet.findViewById(ViewIds.progressTextSub)).getText().toString());
    }
}
