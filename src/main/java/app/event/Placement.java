/*
 * Three data-free placement kinds, Inline, Overlay and Fullscreen, each with a shared INSTANCE
 * singleton.
 */
package app.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Placement {
    public Placement() {}
    // Constructor taking Kotlin's default-argument marker; delegates to the plain one.
    public Placement(DefaultConstructorMarker marker) { this(); }

    /**
     * super(null) reaches the plain constructor through the marker one; with no equals override,
     * instances compare by identity.
     */
    public static final class Inline extends Placement { public static final Inline INSTANCE = new Inline(); public Inline() { super(null); } }
    public static final class Overlay extends Placement { public static final Overlay INSTANCE = new Overlay(); public Overlay() { super(null); } }
    public static final class Fullscreen extends Placement { public static final Fullscreen INSTANCE = new Fullscreen(); public Fullscreen() { super(null); } }
}
