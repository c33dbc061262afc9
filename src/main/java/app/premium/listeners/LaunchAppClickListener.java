package app.premium.listeners;

import android.view.View;

import app.saving.StatusSource;
import app.util.AndroidUtils;
import app.util.FragmentExtensionsKt;

public final class LaunchAppClickListener implements View.OnClickListener {

    public final StatusesListFragment owner;
    public final StatusSource provider;

    public LaunchAppClickListener(StatusesListFragment owner, StatusSource provider) {
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public final void onClick(View view) {
        // Each click opens the app for the provider fixed at construction, through the owner's
        // activity.
        AndroidUtils.launchApp(FragmentExtensionsKt.requireCompatActivity(owner), this.provider);
    }
}
