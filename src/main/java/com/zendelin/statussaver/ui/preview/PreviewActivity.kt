/*
 * A full-screen pager for browsing statuses, either already-saved ones or those of one source, as
 * the config chooses. onCreate inflates the layout, shows Save or Delete to match the mode, and
 * wires one shared click listener to all five buttons. It also observes the chosen LiveData, whose
 * observer is given this activity. Each action works on the status at the pager's current
 * position, so it needs a filled adapter. The companion's static helpers let outside listener and
 * observer classes reach the activity's private members.
 */
package com.zendelin.statussaver.ui.preview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zendelin.statussaver.R
import app.ads.AdManager
import app.event.Action
import app.saving.StatusSource
import com.zendelin.statussaver.data.models.Status
import app.util.FileUtils
import android.view.View
import app.util.ViewExtensionsKt
import app.util.ViewExtensionsKt.showToastText
import com.zendelin.statussaver.views.SafeViewPager
import ui.preview.DeleteClickListener
import ui.preview.DismissListener
import ui.preview.PreviewActivityListener
import ui.preview.PreviewClickListener
import ui.preview.PreviewConfigProvider
import ui.preview.PreviewStatusObserver
import ui.preview.SaveStatusObserver
import ui.preview.ServiceLocatorLazy
import ui.preview.ShareChooserListener
import ui.preview.StatusPagerAdapter

class PreviewActivity : AppCompatActivity(), PreviewActivityListener {

    private lateinit var adapter: StatusPagerAdapter

    /**
     * Tracks whether the button bar is on screen. Each tap on the preview flips it.
     */
    private var buttonsVisible = true

    private val clickListener = PreviewClickListener(this)

    private val mainViewModel by lazy(ServiceLocatorLazy(this, null, null))

    private val config by lazy(PreviewConfigProvider(this))

    // The views of preview_layout, looked up by id.
    private val previewPager get() = findViewCached(R.id.previewPager) as SafeViewPager
    private val reviewButtonsBarContainer get() = findViewCached(R.id.reviewButtonsBarContainer)!!
    private val previewClose get() = findViewCached(R.id.previewClose)!!
    private val previewSave get() = findViewCached(R.id.previewSave)!!
    private val previewDelete get() = findViewCached(R.id.previewDelete)!!
    private val previewShare get() = findViewCached(R.id.previewShare)!!
    private val previewPost get() = findViewCached(R.id.previewPost)!!

    fun findViewCached(id: Int): View? = findViewById(id)

    private fun View.setVisibleOrGone(visible: Boolean) = ViewExtensionsKt.setVisibleOrGone(this, visible)

    /**
     * The pager's position must index into the adapter's list, or this throws.
     */
    private val currentStatus: Status
        get() = adapter.statuses[previewPager.currentItem]

    /**
     * Chosen on every access. Saved mode needs savedStatusType to be non-null, and the other mode
     * needs the status's provider, or the !! throws.
     */
    private val statusesLiveData
        get() = if (config.isSaved) {
            mainViewModel.getSavedStatusesForFilter(config.savedStatusType!!)
        } else {
            mainViewModel.getStatusesForSource(config.status.provider!!)
        }

    override fun onPreviewTapped() {
        if (buttonsVisible) {
            // Slides the bar down by its own height, so a 120 px bar moves 120 px and leaves the
            // screen. Translating back to 0 restores it.
            reviewButtonsBarContainer.animate()
                .translationY(reviewButtonsBarContainer.height.toFloat())
                .start()
        } else {
            reviewButtonsBarContainer.animate()
                .translationY(0f)
                .start()
        }
        buttonsVisible = !buttonsVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preview_layout)

        // Saved statuses can only be deleted, and unsaved ones only saved.
        previewSave.setVisibleOrGone(!config.isSaved)
        previewDelete.setVisibleOrGone(config.isSaved)

        adapter = StatusPagerAdapter(supportFragmentManager)
        previewPager.adapter = adapter

        // The observer is tied to this activity's lifecycle, so it gets no updates after the
        // activity is destroyed.
        statusesLiveData.observe(this, PreviewStatusObserver<Any>(this))

        previewClose.setOnClickListener(clickListener)
        previewSave.setOnClickListener(clickListener)
        previewDelete.setOnClickListener(clickListener)
        previewShare.setOnClickListener(clickListener)
        previewPost.setOnClickListener(clickListener)

        // In saved mode two interstitial events are dispatched. Every other mode gets only the one
        // below.
        if (config.isSaved) {
            AdManager.getOrCreate(this)
                .interstitialProvider
                ?.getAdForEvent(Action.Ignored.INSTANCE, this, true)
                ?.dispatch()
        }

        AdManager.getOrCreate(this)
            .interstitialProvider
            ?.getAdForEvent(Action.Failed.INSTANCE, this, true)
            ?.dispatch()
    }

    override fun onBackPressed() {
        // RESULT_OK is set only when browsing unsaved statuses.
        if (!config.isSaved) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    fun deleteCurrent() {
        // With one status left, deleting it closes the screen, since the pager would be left
        // empty. Otherwise the item is removed from the adapter's list and the pager is refreshed
        // to show its neighbour.
        if (adapter.statuses.size <= 1) {
            onBackPressed()
        } else {
            adapter.statuses.removeAt(previewPager.currentItem)
            adapter.notifyDataSetChanged()
        }
    }

    fun saveCurrent() {
        // Saves a one-element list. The returned LiveData reports the outcome to
        // SaveStatusObserver.
        mainViewModel
            .saveStatuses(listOf(currentStatus))
            .observe(this, SaveStatusObserver<Any>(this))
    }

    fun shareStatus() {
        val shareIntent = FileUtils.createSendIntent(FileUtils.toFile(currentStatus.path), this)
        // The chooser lets the user pick any app that accepts the send intent.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.send_to)))
    }

    fun postStatus() {
        // Only offer a choice when WhatsApp Business is installed as well
        if (!StatusSource.isInstalled(this, StatusSource.WHATS_APP_BUSINESS)) {
            launchApp(StatusSource.WHATS_APP)
        } else {
            val builder = AlertDialog.Builder(this)
            // The listener gets this same array, so the index of the clicked item maps straight to
            // its app.
            val apps = arrayOf(StatusSource.WHATS_APP, StatusSource.WHATS_APP_BUSINESS)
            val items = apps.map(StatusSource::getDisplayName)
            builder.setTitle(getString(R.string.post_status_app_picker_title))
            builder.setItems(
                items.toTypedArray(),
                ShareChooserListener(this, apps)
            )
            builder.show()
        }
    }

    fun launchApp(source: StatusSource) {
        val shareIntent = FileUtils.createSendIntent(FileUtils.toFile(currentStatus.path), this)
            .setPackage(source.packageName)
        try {
            startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            showToastText(this, getString(R.string.app_not_installed, source.displayName), 0)
        }
        // The interstitial event is dispatched whether or not the launch succeeded.
        AdManager.getOrCreate(this)
            .interstitialProvider
            ?.getAdForEvent(Action.Shown.INSTANCE, this, true)
            ?.dispatch()
    }

    fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.are_you_sure)
        // Yes runs DeleteClickListener, and No only dismisses the dialog.
        builder.setPositiveButton(R.string.yes, DeleteClickListener(this))
        builder.setNegativeButton(R.string.no, DismissListener.INSTANCE)
        builder.show()
    }

    companion object {
        @JvmField
        val intentFactory = this

        @JvmStatic
        fun viewModelOf(activity: PreviewActivity) = activity.mainViewModel

        @JvmStatic
        fun currentStatusOf(activity: PreviewActivity) = activity.currentStatus

        @JvmStatic
        fun configOf(activity: PreviewActivity) = activity.config

        @JvmStatic
        fun adapterOf(activity: PreviewActivity) = activity.adapter

        @JvmStatic
        fun deleteCurrentStatus(activity: PreviewActivity) = activity.deleteCurrent()

        @JvmStatic
        fun saveCurrentStatus(activity: PreviewActivity) = activity.saveCurrent()

        @JvmStatic
        fun shareCurrentStatus(activity: PreviewActivity) = activity.shareStatus()

        @JvmStatic
        fun postCurrentStatus(activity: PreviewActivity) = activity.postStatus()

        @JvmStatic
        fun invokeLaunchApp(activity: PreviewActivity, source: StatusSource) = activity.launchApp(source)

        @JvmStatic
        fun invokeConfirmDialog(activity: PreviewActivity) = activity.showConfirmDialog()

        /**
         * PreviewConfig is stored as an extra under this key, so it must be Parcelable or
         * Serializable.
         */
        fun createIntent(config: PreviewConfig, context: Context) = Intent(context, PreviewActivity::class.java)
            .apply { putExtra("PreviewActivity:args:config", config) }
    }
}
