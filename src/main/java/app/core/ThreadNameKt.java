/*
 * Returns the name of the calling thread. Both the thread and its name are checked for null, and a
 * null throws.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadNameKt {
    public static final String currentThreadName() {
        Thread currentThread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
        String name = currentThread.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "Thread.currentThread().name");
        return name;
    }
}
