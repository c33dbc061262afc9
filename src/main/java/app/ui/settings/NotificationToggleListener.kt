/*
 * Starts or stops the status-watching service when a settings preference is toggled. It builds the
 * intent from the host fragment's activity and uses that same activity for the call.
 */
package app.ui.settings

import androidx.preference.Preference
import app.util.compatActivity
import com.zendelin.statussaver.service.StatusWatcherService
import com.zendelin.statussaver.ui.settings.SettingsActivity
import timber.log.Timber

class NotificationToggleListener(val host: SettingsActivity.SettingsFragment) :
    Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // A null or non-Boolean value makes this cast throw, so the listener only suits a
        // switch-style preference.
        val enabled = newValue as Boolean
        Timber.d("notifications enabled? $enabled")

        val intent = StatusWatcherService.newIntent(host.compatActivity())
        if (enabled) {
            host.compatActivity().startService(intent)
        } else {
            host.compatActivity().stopService(intent)
        }

        // Returning true lets the preference save the new value.
        return true
    }

}
