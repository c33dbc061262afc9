package app.event;

import androidx.appcompat.app.AppCompatActivity;

public interface AdProvider {
    Handler getAdForEvent(Action action, AppCompatActivity host, boolean enabled);

    final class DefaultImpls {

        // Applies the default value (true) for the flag when bit 4 of the mask is set.
        public static Handler getAdForEvent$default(AdProvider adProvider, Action action, AppCompatActivity host, boolean enabled, int mask, Object marker) {
            // A non-null marker means a super call with defaults, which this target cannot run.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAdForEvent");
            }
            // Any other mask bits are ignored; action and host always pass through unchanged.
            if ((mask & 4) != 0) {
                enabled = true;
            }
            return adProvider.getAdForEvent(action, host, enabled);
        }
    }

    final class Companion {

        // The default-argument form under the name some callers use; forwards to DefaultImpls.
        public static Handler getAdForEvent(AdProvider adProvider, Action action, AppCompatActivity host, boolean enabled, int mask, Object marker) {
            return DefaultImpls.getAdForEvent$default(adProvider, action, host, enabled, mask, marker);
        }
    }
}
