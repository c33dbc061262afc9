/*
 * Passes a click on the path preference to the settings fragment's launchDirectoryPicker.
 */
package app.ui.settings;

import androidx.preference.Preference;

import com.zendelin.statussaver.ui.settings.SettingsActivity;

/**
 * Click listener that opens the directory picker
 */
public final class PrefsPathClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.SettingsFragment settingsFragment;

    public PrefsPathClickListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference prefs) {
        SettingsActivity.SettingsFragment.launchDirectoryPicker(settingsFragment);
        // Returning true reports the click as handled, so the preference performs no default
        // action of its own.
        return true;
    }
}
