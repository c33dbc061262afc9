package com.zendelin.statussaver.ui.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import b.b.a.o;

import app.core.ViewIds;
import app.status.core.ui.settings.SettingsHelper;
import app.ui.setup.di.SetupDependencyProvider;
import app.ui.setup.di.SetupPermissions;
import app.ui.setup.di.StoragePermissionClickListener;

import com.google.android.material.button.MaterialButton;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.main.MainActivity;

import e.e_2;
import e.f.b.n;
import e.f.b.r;
import e.f_2;
import e.h.g_2;

import java.util.HashMap;

public final class SetupActivity extends o {
    public static final g_2[] delegatedProperties;
    public static final SetupActivity.Navigator NAVIGATOR;
    public HashMap viewCache;
    /**
     * Created on first getSettingsHelper() call, not when the activity is constructed.
     */
    public final e_2 settingsHelper = f_2.a(new SetupDependencyProvider(this, null, null));

    static {
        g_2[] properties = new g_2[1];
        n settingsProperty = new n(r.a(SetupActivity.class), "settingsHelper",
                "getSettingsHelper()Lcom/zendelin/statussaver/ui/settings/SettingsHelper;");
        r.a(settingsProperty);
        properties[0] = settingsProperty;
        delegatedProperties = properties;
        NAVIGATOR = new SetupActivity.Navigator(null);
    }

    /**
     * Caches lookups by id. An id with no view is stored as null, so every later call looks it up
     * again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final SettingsHelper getSettingsHelper() {
        e_2 lazy = this.settingsHelper;
        g_2 property = delegatedProperties[0];
        return (SettingsHelper) lazy.getValue();
    }

    /**
     * The first-launch flag is cleared before MainActivity starts. finish() removes setup from the
     * back stack, so Back does not return to it.
     */
    public final void finishSetup() {
        getSettingsHelper().setFirstLaunch(false);
        startActivity(MainActivity.NAVIGATOR.newInstance(this));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setup);
        ((MaterialButton) findCachedViewById(ViewIds.reviewPermissionsButton)).setOnClickListener(new StoragePermissionClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the result before the permission outcome is forwarded.
        SetupPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    public static final class Navigator {
        public Navigator() {}

        /**
         * The argument is ignored; this only delegates to the no-argument constructor.
         */
        public Navigator(e.f.b.e_2 marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, SetupActivity.class);
        }
    }
}
