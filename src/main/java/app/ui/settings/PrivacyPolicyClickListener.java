/*
 * Passes a click on the privacy policy preference to the settings fragment's launchPrivacyPolicy.
 */
package app.ui.settings;

import androidx.preference.Preference;

import com.zendelin.statussaver.ui.settings.SettingsActivity;

/**
 * Click listener that opens the privacy policy
 */
public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.SettingsFragment settingsFragment;

    public PrivacyPolicyClickListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference prefs) {
        SettingsActivity.SettingsFragment.launchPrivacyPolicy(settingsFragment);
        // Returning true marks the click as consumed, so the preference does no further handling
        // of it.
        return true;
    }
}
