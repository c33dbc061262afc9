/*
 * Receives the folder picked in the StorageChooser dialog and shows it as the summary of the
 * prefs_path preference in the settings fragment.
 */
package app.ui.settings;

import androidx.preference.Preference;

import com.codekidlabs.storagechooser.StorageChooser;

import com.zendelin.statussaver.ui.settings.SettingsActivity;

/**
 * Show the chosen path on the path preference
 */
public final class PrefsPathListener implements StorageChooser.OnSelectListener {

    public final SettingsActivity.SettingsFragment fragment;

    public PrefsPathListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(String path) {
        Preference preference = this.fragment.findPreference("prefs_path");
        // findPreference returns null when the screen has no such key, and the choice is then not
        // shown.
        if (preference != null) {
            preference.setSummary(path);
        }
    }
}
