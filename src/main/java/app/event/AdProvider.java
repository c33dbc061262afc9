package app.event;

import b.b.a.o;

public interface AdProvider {
    Handler getAdForEvent(Action action, o host, boolean enabled);

    final class DefaultImpls {

        // Applies the default value (true) for the flag when bit 4 of the mask is set.
        public static Handler getAdForEvent$default(AdProvider adProvider, Action action, o host, boolean enabled, int mask, Object marker) {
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
}
