/*
 * Routes process lifecycle events to App: ON_STOP calls onAppBackgrounded, ON_START calls
 * onAppForegrounded, and every other event, including ON_ANY dispatches, is ignored.
 */
package com.zendelin.statussaver;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {

    public final App mReceiver;

  public App_LifecycleAdapter(App app) {
    mReceiver = app;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // When a logger is supplied, approveCall lets each method run only once per event even if
      // several dispatch paths reach it.
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        mReceiver.onAppBackgrounded();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        mReceiver.onAppForegrounded();
      }
      return;
    }
  }
}
