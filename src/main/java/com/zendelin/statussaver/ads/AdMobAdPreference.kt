/*
 * A settings-list entry that shows a banner ad in place of a normal preference row. Once an event
 * is set, each bind asks AdManager's banner provider for a banner inside the layout's ad container
 * and keeps its AdView so that destroyAd can release it.
 */
package com.zendelin.statussaver.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.android.gms.ads.AdView
import com.zendelin.statussaver.R
import app.ads.AdManager
import app.event.Placement as AdEvent

class AdMobAdPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {

    private var adEvent: AdEvent? = null

    private var adView: AdView? = null

    init {
        layoutResource = R.layout.ad_pref_layout
    }

    /**
     * This must be called before the row is bound, or no banner is created.
     */
    fun setAdEvent(adEvent: AdEvent) {
        this.adEvent = adEvent
    }

    /**
     * Not selectable, so taps on the ad row start no preference click.
     */
    override fun isSelectable() = false

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        if (adEvent != null) {
            val adContainer = holder.findViewById(R.id.adContainer) as FrameLayout
            // The banner of an earlier bind is released before a new one takes its place.
            destroyAd()
            // When there is no banner provider, or it returns no banner, adView becomes null.
            adView = AdManager.getOrCreate(context).getBannerProvider()?.createBanner(context, adEvent!!, adContainer)?.adView
        }
    }

    fun destroyAd() {
        adView?.destroy()
    }

}
