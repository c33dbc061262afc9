package app.ui.settings;

import androidx.preference.Preference;

import c.c.a.m;

import com.zendelin.statussaver.ui.settings.SettingsActivity;

/**
 * Show the chosen path on the path preference
 */
public final class PrefsPathListener implements m.e_2 {

    public final SettingsActivity.SettingsFragment fragment;

    public PrefsPathListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(String path) {
        // Null when the current preference screen has no "prefs_path" entry. The path is then
        // dropped without effect.
        Preference preference = this.fragment.findPreference("prefs_path");
        if (preference != null) {
            preference.a((CharSequence) path);
        }
    }
}
