/*
 * Collects the layout view ids that the screens and their tests look views up by under one class.
 * Each field copies the generated R.id constant of the same name, so a lookup through ViewIds gets
 * the same id that the layout assigned.
 */
package app.core;

import com.zendelin.statussaver.R;

/**
 * The view ids that the screens look up, each the R.id of the view in its layout. Constant
 * expressions, so they work as switch labels as R.id does.
 */
public final class ViewIds {
    /**
     * Each field name matches its R.id name one for one. If a view id is renamed or removed in a
     * layout, the matching line here stops compiling until it is changed too.
     */
    public static final int bottomNavView = R.id.bottomNavView;
    public static final int dismissButton = R.id.dismissButton;
    public static final int doneIcon = R.id.doneIcon;
    public static final int drawerLayout = R.id.drawerLayout;
    /**
     * The emptyView group covers the placeholder a list shows when it has nothing to list; the
     * status list tests read its body text and launch button through these fields.
     */
    public static final int emptyView = R.id.emptyView;
    public static final int emptyViewHelpButton = R.id.emptyViewHelpButton;
    public static final int emptyViewLaunchAppButton = R.id.emptyViewLaunchAppButton;
    public static final int emptyViewTextBody = R.id.emptyViewTextBody;
    public static final int emptyViewTextTitle = R.id.emptyViewTextTitle;
    public static final int fragmentTabs = R.id.fragmentTabs;
    public static final int fragmentViewPager = R.id.fragmentViewPager;
    public static final int imagePreview = R.id.imagePreview;
    public static final int mainBannerContainer = R.id.mainBannerContainer;
    public static final int navHeaderVersion = R.id.navHeaderVersion;
    public static final int navView = R.id.navView;
    public static final int newLabel = R.id.newLabel;
    public static final int premiumStatusTv = R.id.premiumStatusTv;
    public static final int previewPager = R.id.previewPager;
    public static final int progressBar = R.id.progressBar;
    public static final int progressIcon = R.id.progressIcon;
    public static final int progressTextSub = R.id.progressTextSub;
    public static final int progressTextTitle = R.id.progressTextTitle;
    public static final int reviewPermissionsButton = R.id.reviewPermissionsButton;
    public static final int savedStatusesList = R.id.savedStatusesList;
    public static final int savedStatusesRefreshLayout = R.id.savedStatusesRefreshLayout;
    public static final int statusConstraints = R.id.statusConstraints;
    public static final int statusPreview = R.id.statusPreview;
    public static final int statusSelectedView = R.id.statusSelectedView;
    public static final int statusSize = R.id.statusSize;
    public static final int statusTime = R.id.statusTime;
    public static final int statusesList = R.id.statusesList;
    public static final int statusesRefreshLayout = R.id.statusesRefreshLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int upgradeButton = R.id.upgradeButton;
    public static final int upgradeErrorTv = R.id.upgradeErrorTv;
    public static final int videoPlayIndicatorContainer = R.id.videoPlayIndicatorContainer;
    public static final int videoPreviewClose = R.id.videoPreviewClose;
    public static final int videoPreviewContainer = R.id.videoPreviewContainer;
    public static final int videoPreviewPlayButton = R.id.videoPreviewPlayButton;
    public static final int videoThumbnailPreview = R.id.videoThumbnailPreview;
    public static final int videoView = R.id.videoView;
    public static final int videoViewContainer = R.id.videoViewContainer;

    /**
     * The constructor is private, so no instance can be made outside the class; it only holds
     * constants.
     */
    private ViewIds() {
    }
}
