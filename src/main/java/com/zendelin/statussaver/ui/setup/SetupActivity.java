/*
 * First-run setup screen: it shows the setup layout, hands clicks on the permission button to
 * StoragePermissionClickListener and passes permission results on to SetupPermissions. The
 * preferences object is built lazily by SetupDependencyProvider on first use. finishSetup records
 * that the first launch is over before opening MainActivity and closing this screen. Navigator
 * builds the Intent that other screens use to open it.
 */
package com.zendelin.statussaver.ui.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ViewIds;
import app.ui.settings.AppPreferences;
import app.ui.setup.di.SetupDependencyProvider;
import app.ui.setup.di.SetupPermissions;
import app.ui.setup.di.StoragePermissionClickListener;

import com.google.android.material.button.MaterialButton;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.main.MainActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class SetupActivity extends AppCompatActivity {
    /**
     * Holds one reflective reference, to the settingsHelper property, and the getter reads its
     * single slot, index 0.
     */
    public static final KProperty[] delegatedProperties;
    public static final SetupActivity.Navigator NAVIGATOR;
    public HashMap viewCache;
    /**
     * Created on the first call to getSettingsHelper and reused for the rest of the activity's
     * life.
     */
    public final Lazy settingsHelper = LazyKt.lazy(new SetupDependencyProvider(this, null, null));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl settingsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SetupActivity.class), "settingsHelper",
                "getSettingsHelper()Lcom/zendelin/statussaver/ui/settings/SettingsHelper;");
        Reflection.property1(settingsProperty);
        properties[0] = settingsProperty;
        delegatedProperties = properties;
        NAVIGATOR = new SetupActivity.Navigator(null);
    }

    /**
     * Looks each id up once with findViewById and keeps the result in viewCache, which is created
     * on the first call. A stored null reads back as null, so an id that found no view is searched
     * again on every call. This must run after setContentView, as it does in onCreate.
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

    public final AppPreferences getSettingsHelper() {
        Lazy lazy = this.settingsHelper;
        KProperty property = delegatedProperties[0];
        return (AppPreferences) lazy.getValue();
    }

    /**
     * Writes the first-launch flag before leaving, so the next start sees setup as done. Calling
     * finish removes this screen from the back stack, so Back from MainActivity does not return
     * here.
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
        // Only the request code and the grant results are passed on; the permission names are not.
        SetupPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    public static final class Navigator {
        public Navigator() {}

        public Navigator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Explicit Intent naming this screen, which the caller then starts.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, SetupActivity.class);
        }
    }
}
