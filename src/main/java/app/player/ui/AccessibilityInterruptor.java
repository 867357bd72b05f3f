/*
 * Coroutine body that asks accessibility services to interrupt their feedback through the stored
 * AccessibilityManager, but only when the manager is non-null and enabled. The switchIndex picks
 * one of two branches, and both branches behave alike. create builds a new instance that keeps the
 * manager and branch and binds the caller's continuation. invoke builds such an instance and runs
 * its body at once with Unit. The body never suspends, so each run finishes inside the invoke call
 * and returns Unit.
 */
package app.player.ui;

import kotlin.ResultKt;
import android.view.accessibility.AccessibilityManager;

import continuation.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import suspending.SuspendLambda;

public final class AccessibilityInterruptor extends SuspendLambda  implements Function2 {
  /**
   * Selects the branch in create, invoke and invokeSuspend; 0 takes the first case and any other
   * value the default.
   */
  public final int switchIndex;
  public final AccessibilityManager manager;

  public AccessibilityInterruptor(AccessibilityManager accessibilityManager, Continuation continuation, int switchIndex) {
     super(2, continuation);
    this.switchIndex = switchIndex;
    this.manager = accessibilityManager;
  }

  /**
   * Starts a fresh instance for a new run; the scope passed as value is ignored, and only the
   * manager and branch carry over.
   */
  @Override
  public final Continuation create(Object value, Continuation continuation) {
    switch (this.switchIndex) {
      case 0:
        return new AccessibilityInterruptor(this.manager, continuation, 0);
      default:
        return new AccessibilityInterruptor(this.manager, continuation, 1);
    }
  }

  /**
   * Called as a two-argument function with the scope and completion; the body runs directly, so
   * the result is Unit and never a suspension marker.
   */
  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object scopeArg, Object continuationArg) {
    int i = this.switchIndex;
    CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
    Continuation completion = (Continuation) continuationArg;
    switch (i) {
      case 0:
        return ((AccessibilityInterruptor) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
      default:
        return ((AccessibilityInterruptor) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
      AccessibilityManager accessibilityManager = this.manager;
      switch (this.switchIndex) {
          case 0:
              CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
              // Rethrows if the incoming result holds a failure, before any work is done.
              ResultKt.throwOnFailure(result);
              // The null check lets the coroutine run without a manager, and isEnabled ensures
              // interrupt is only requested while accessibility is on.
              if (accessibilityManager != null && accessibilityManager.isEnabled()) {
                  accessibilityManager.interrupt();
              }
              return Unit.INSTANCE;
          default:
              CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultKt.throwOnFailure(result);
              if (accessibilityManager != null && accessibilityManager.isEnabled()) {
                  accessibilityManager.interrupt();
              }
              return Unit.INSTANCE;
      }
  }
}
