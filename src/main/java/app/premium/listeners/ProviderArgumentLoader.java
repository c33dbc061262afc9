/*
 * Resolves the StatusSource that StatusesListFragment.Companion.newInstance stored by name in the
 * fragment's arguments. The fragment runs this lazily through provider$delegate, so it runs on the
 * first getProvider call, not at construction.
 */
package app.premium.listeners;

import android.os.Bundle;

import app.saving.StatusSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderArgumentLoader extends Lambda<StatusSource> implements Function0<StatusSource> {
    public final StatusesListFragment fragment;

    public ProviderArgumentLoader(StatusesListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final StatusSource invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            String name = arguments.getString("StatusesListFragment:args:provider");
            if (name != null) {
                // The stored string must be a valid constant name produced by name() in
                // newInstance.
                StatusSource provider = StatusSource.valueOf(name);
                if (provider == null) {
                    throw new IllegalArgumentException("provider must not be null");
                }
                return provider;
            }
        }
        // Absent arguments and an absent provider key both end here with the same message.
        throw new IllegalArgumentException("args must not be null");
    }
}
