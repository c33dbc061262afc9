/*
 * A small closed set of event kinds, each a data-free subclass with a shared INSTANCE singleton.
 * An Action is the first argument to AdProvider.getAdForEvent.
 */
package app.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Action {
    public Action() {}
    // Constructor taking Kotlin's default-argument marker; delegates to the plain one.
    public Action(DefaultConstructorMarker marker) { this(); }

    /**
     * Each subclass calls super(null), which goes through the marker constructor to the
     * no-argument one. The constructors are public, so extra instances can exist, and with no
     * equals override an == check matches only the exact object compared.
     */
    public static final class Dismissed extends Action { public static final Dismissed INSTANCE = new Dismissed(); public Dismissed() { super(null); } }
    public static final class Shown extends Action { public static final Shown INSTANCE = new Shown(); public Shown() { super(null); } }
    public static final class Ignored extends Action { public static final Ignored INSTANCE = new Ignored(); public Ignored() { super(null); } }
    public static final class Clicked extends Action { public static final Clicked INSTANCE = new Clicked(); public Clicked() { super(null); } }
    public static final class Failed extends Action { public static final Failed INSTANCE = new Failed(); public Failed() { super(null); } }
    public static final class Loading extends Action { public static final Loading INSTANCE = new Loading(); public Loading() { super(null); } }
    public static final class Success extends Action { public static final Success INSTANCE = new Success(); public Success() { super(null); } }
}
