/*
 * Unchecked exception raised when an app is missing, carrying the app's display name and package
 * name. Both values also appear in the message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class AppNotInstalledException extends RuntimeException {

    public final String packageName;
    public final String appName;

    public AppNotInstalledException(String appName, String packageName) {
        // The message is built before the null checks. For example, appName "Foo" and packageName
        // "a.b" give "Foo(a.b) is not installed".
        super(appName + "(" + packageName + ") is not installed");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.appName = appName;
        this.packageName = packageName;
    }

    public final String getAppName() {
        return appName;
    }
}
