// Stand-in for StorageChooser (com.codekidlabs.storagechooser), a small working replacement: show()
// opens a dialog listing the storage root and the folders in it; picking one stores its path in the
// given preferences under "storage_chooser_path" and passes it to the select listener.
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageChooser {
    public static final String DIRECTORY_CHOOSER = "dir";

    private static final String PREFERENCE_KEY = "storage_chooser_path";

    private final Activity activity;
    private final SharedPreferences preferences;
    private final boolean showHidden;
    private OnSelectListener onSelectListener;

    private StorageChooser(Builder builder) {
        this.activity = builder.activity;
        this.preferences = builder.preferences;
        this.showHidden = builder.showHidden;
    }

    public interface OnSelectListener {
        void onSelect(String path);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show() {
        File root = Environment.getExternalStorageDirectory();
        final List<String> paths = new ArrayList<>();
        paths.add(root.getAbsolutePath());
        File[] children = root.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory() && (showHidden || !child.getName().startsWith("."))) {
                    paths.add(child.getAbsolutePath());
                }
            }
        }
        // The root is shown by its full path, the folders in it by their names.
        String[] names = new String[paths.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = i == 0 ? paths.get(0) : new File(paths.get(i)).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("Choose a folder")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(paths.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void select(String path) {
        if (preferences != null) {
            preferences.edit().putString(PREFERENCE_KEY, path).apply();
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(path);
        }
    }

    public static class Builder {
        private Activity activity;
        private SharedPreferences preferences;
        private boolean showHidden;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** Accepted; the stand-in shows a plain dialog that needs no fragment manager. */
        public Builder withFragmentManager(FragmentManager fragmentManager) {
            return this;
        }

        /** Accepted; the stand-in shows no memory bar. */
        public Builder withMemoryBar(boolean memoryBar) {
            return this;
        }

        /** Accepted; the stand-in's list of folders is the only way to pick. */
        public Builder allowCustomPath(boolean allowCustomPath) {
            return this;
        }

        /** Accepted; the stand-in only chooses folders (DIRECTORY_CHOOSER). */
        public Builder setType(String type) {
            return this;
        }

        /** Accepted; the stand-in picks one folder at a time. */
        public Builder disableMultiSelect() {
            return this;
        }

        /** Accepted; the stand-in creates no folders. */
        public Builder allowAddFolder(boolean addFolder) {
            return this;
        }

        /** Lists folders whose names start with a dot too. */
        public Builder showHidden(boolean showHidden) {
            this.showHidden = showHidden;
            return this;
        }

        public Builder withPreference(SharedPreferences preferences) {
            this.preferences = preferences;
            return this;
        }

        public StorageChooser build() {
            return new StorageChooser(this);
        }
    }
}
