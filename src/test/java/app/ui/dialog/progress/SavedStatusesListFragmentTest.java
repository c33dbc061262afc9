/*
 * Drives the saved-statuses screen in Robolectric. Each test writes files with fixed modification
 * times into the folder the settings name as the storage path. It then starts MainActivity through
 * openSavedTab, switches to the downloads tab, and finds the category page by its FileCategory to
 * read its RecyclerView. Lists load off the main thread, so every check on item counts or views
 * goes through waitFor, which pumps the main looper until the condition holds. The tests cover
 * paging and pull-to-refresh, the empty view, multi-select delete with its confirm dialog and
 * progress sheet, and a plain tap opening the preview.
 */
package app.ui.dialog.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.ViewIds;
import app.ui.tabs.FileCategory;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.main.MainActivity;
import com.zendelin.statussaver.ui.preview.PreviewActivity;
import com.zendelin.statussaver.ui.preview.PreviewConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

/** Native graphics: legacy BitmapFactory returns a bitmap even for inJustDecodeBounds, which the app asserts against. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedStatusesListFragmentTest extends AppTestCase {

    /**
     * Set by openSavedTab and read by page() and the tests, so openSavedTab must run before
     * either.
     */
    private MainActivity activity;

    /**
     * Writes a file holding its own name into the storage path and stamps lastModified, which sets
     * the order the list shows, newest first.
     */
    private File saved(String name, long lastModified) throws IOException {
        return writeFile(new File(app().getSettingsHelper().getStoragePath()), name, lastModified);
    }

    private void openSavedTab() {
        // Storage access is granted only after the app's own scheduled scan has run, so only the
        // test's scan sees the files written before this call.
        grantStoragePermissions();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) activity.findViewById(ViewIds.bottomNavView)).setSelectedItemId(R.id.bottom_nav_downloads);
        idle();
    }

    private SavedStatusesListFragment page(FileCategory type) {
        // The category pages are children of the fragment tagged SavedFragment; the first whose
        // getType matches is returned, or null when no attached page has that type.
        Fragment tabs = activity.getSupportFragmentManager().findFragmentByTag("SavedFragment");
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof SavedStatusesListFragment && ((SavedStatusesListFragment) f).getType() == type) {
                return (SavedStatusesListFragment) f;
            }
        }
        return null;
    }

    private static View holder(RecyclerView list, int position) {
        // A fixed 1080 by 4000 layout pass makes the RecyclerView bind view holders; without it
        // findViewHolderForAdapterPosition returns null and the itemView dereference throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void savedTabShowsCategoryPagesAndPullRefreshReloads() throws Exception {
        // One image and one video: ALL should list two items, VIDEOS only b.mp4.
        saved("a.jpg", 1_000_000L);
        saved("b.mp4", 2_000_000L);
        openSavedTab();
        ViewPager pager = activity.findViewById(ViewIds.fragmentViewPager);
        // Three category pages, with Videos at index 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.Videos), pager.getAdapter().getPageTitle(2));
        RecyclerView all = page(FileCategory.ALL).getView().findViewById(ViewIds.savedStatusesList);
        waitFor(() -> all.getAdapter().getItemCount() == 2);

        // Moving to the Videos page before looking it up, so its fragment and list exist when
        // page() searches.
        pager.setCurrentItem(2);
        RecyclerView videos = page(FileCategory.VIDEOS).getView().findViewById(ViewIds.savedStatusesList);
        waitFor(() -> videos.getAdapter().getItemCount() == 1);

        // c.mp4 appears after VIDEOS has loaded, so only a reload can show it, taking the count
        // from 1 to 2.
        saved("c.mp4", 3_000_000L);
        SwipeRefreshLayout refresh = page(FileCategory.VIDEOS).getView().findViewById(ViewIds.savedStatusesRefreshLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it directly stands for a pull gesture without simulating touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
    }

    @Test
    public void emptySaveFolderShowsEmptyView() throws Exception {
        // No files are written, so the ALL page loads an empty list and must switch to its empty
        // view.
        openSavedTab();
        View view = page(FileCategory.ALL).getView();
        waitFor(() -> view.findViewById(ViewIds.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_saved_items),
                ((TextView) view.findViewById(ViewIds.emptyViewTextTitle)).getText().toString());
    }

    @Test
    public void deleteSelectedAfterConfirmReloadsWithoutThemAndCountsFailures() throws Exception {
        // Times of 1, 2 and 3 million ms give the newest-first order c, b, a, so position 0 is c
        // and position 2 is a.
        File a = saved("a.jpg", 1_000_000L);
        File b = saved("b.jpg", 2_000_000L);
        File c = saved("c.jpg", 3_000_000L);
        openSavedTab();
        SavedStatusesListFragment page = page(FileCategory.ALL);
        RecyclerView list = page.getView().findViewById(ViewIds.savedStatusesList);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // The long click starts selection mode; the later plain click then adds a to the selection
        // instead of opening a preview.
        holder(list, 0).performLongClick(); // c, newest first
        holder(list, 2).performClick();     // a
        ActionMode mode = page.actionModeHelper.getActionMode();
        ((MenuBuilder) mode.getMenu()).performItemAction(mode.getMenu().findItem(R.id.action_delete), 0);
        idle();
        // Choosing delete only opens the confirm dialog; nothing is removed before the positive
        // button.
        assertTrue(c.exists());
        assertTrue(a.delete()); // gone before the delete runs: counted as a failure
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        View sheet = page.getChildFragmentManager().findFragmentByTag("DeleteStatusProgressBottomFragment").getView();
        waitFor(() -> sheet.findViewById(ViewIds.dismissButton).getVisibility() == View.VISIBLE);
        // Two selected, c removed and a already missing: the sheet's subtitle must equal
        // delete_progress_details formatted with 1, 2 and 1.
        assertEquals(activity.getString(R.string.delete_progress_details, 1, 2, 1),
                ((TextView) sheet.findViewById(ViewIds.progressTextSub)).getText().toString());
        assertFalse(c.exists());
        // b was never selected and must survive.
        assertTrue(b.exists());
        // After the sheet is dismissed the list must reload to the one remaining file, b.
        sheet.findViewById(ViewIds.dismissButton).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void tapWithoutSelectionOpensPreviewInSavedMode() throws Exception {
        saved("a.jpg", 1_000_000L);
        openSavedTab();
        RecyclerView list = page(FileCategory.ALL).getView().findViewById(ViewIds.savedStatusesList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // With no selection active, a plain click opens the preview rather than toggling
        // selection.
        holder(list, 0).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The config travels as a Parcelable extra under this key and marks saved mode with the
        // tapped page's category.
        PreviewConfig config = preview.getParcelableExtra("PreviewActivity:args:config");
        assertTrue(config.isSaved());
        assertEquals(FileCategory.ALL, config.getSavedStatusType());
    }
}
