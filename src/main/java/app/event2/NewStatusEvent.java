/*
 * Immutable event value holding one StatusSource. Equality, hash code and string form all follow
 * that source alone, so two events built from the same source compare equal.
 */
package app.event2;

import app.saving.StatusSource;

import kotlin.jvm.internal.Intrinsics;

public final class NewStatusEvent {
    public final StatusSource provider;

    public NewStatusEvent(StatusSource provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }

    public final StatusSource getProvider() {
        return this.provider;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise only another NewStatusEvent whose provider
        // matches under Intrinsics.areEqual counts as equal.
        if (this != other) {
            if (other instanceof NewStatusEvent) {
                NewStatusEvent event = (NewStatusEvent) other;
                if (Intrinsics.areEqual(this.provider, event.provider)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        StatusSource provider = this.provider;
        // A null provider hashes to 0, which keeps hashCode consistent with equals.
        return provider != null ? provider.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NewStatusEvent(provider=" + this.provider + ")";
    }
}
