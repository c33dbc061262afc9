package app.premium.listeners;

import android.view.View;

import app.saving.StatusSource;
import app.util.AndroidUtils;
import app.util.FragmentExtensionsKt;

public final class PurchaseClickListener implements View.OnClickListener {

    public final StatusesListFragment owner;
    public final StatusSource product;

    public PurchaseClickListener(StatusesListFragment owner, StatusSource product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // Each click opens the app for the product fixed at construction, through the owner's
        // activity.
        AndroidUtils.launchApp(FragmentExtensionsKt.requireCompatActivity(owner), this.product);
    }
}
