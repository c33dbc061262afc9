/*
 * Feeds the preview pager one fragment per status, picking an image or a video preview page by the
 * status's media type; the whole list is replaced through setStatuses.
 */
package ui.preview;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.billing.model.MediaType;
import ui.preview.image.ImagePreviewFragment;
import app.ui.preview.video.PreviewVideoFragment;

import com.zendelin.statussaver.data.models.Status;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class StatusPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so the pager shows no pages until statuses arrive.
     */
    public List<Status> statuses;

    public StatusPagerAdapter(FragmentManager fm) {
        // With this behavior, fragments receive setUserVisibleHint calls when the current page
        // changes, and off-screen pages are not held below the resumed state.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.statuses = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.statuses.size();
    }

    // Always reports the item as changed so every page is rebuilt after an update.
    @Override
    public int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    public final List<Status> getStatuses() {
        return this.statuses;
    }

    public final void setStatuses(List<Status> value) {
        // The given list is stored as is, not copied, and notifyDataSetChanged makes the pager
        // recount and, because getItemPosition returns POSITION_NONE, rebuild its pages.
        this.statuses = value;
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int index) {
        Status status = this.statuses.get(index);
        MediaType mediaType = status.getType();
        Fragment fragment;
        switch(mediaType) {
            // GIFs share the image page, so they load through the same image view as still images.
            case IMAGE:
            case GIF:
                fragment = ImagePreviewFragment.Companion.newInstance(status);
                break;
            case VIDEO:
                fragment = PreviewVideoFragment.Companion.newInstance(status);
                break;
            // A status of UNKNOWN type cannot be shown, so building its page throws.
            case UNKNOWN:
                throw (new IllegalArgumentException("unknown status type"));
            default:
                throw (new NoWhenBranchMatchedException());
        }

        return fragment;
    }
}
