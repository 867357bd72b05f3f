/*
 * Function2 that renders TimeRangeEditor with four captured values and the composer it receives,
 * then returns Unit. The four-argument constructor sets branch 0, which reads the caller's change
 * flags from the second argument and lets the composer choose between rendering and skipping. The
 * five-argument constructor sets branch 1, which ignores the second argument and always renders
 * with flags derived from 1.
 */
package app.events.ui;

import app.store.ComposeHelpers;
import app.store.UiComposer;
import app.store.UiComposerImpl;
import app.timesettings.PushEmailSettingsViewItem;
import app.timesettings.TimeSettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
  /**
   * Only 0 or 1 is ever set, by the constructor; invoke treats any value other than 0 as the
   * always-render case.
   */
  public final int branch;
  public final Function0 onAction;
  public final Function2 content;
  public final Function2 footer;
  public final PushEmailSettingsViewItem transform;

  public ScreenContentLambda(
      Function0 eventHandler,
      Function2 encoding,
      Function2 productData,
      PushEmailSettingsViewItem producer) {
    this.branch = 0;
    this.onAction = eventHandler;
    this.content = encoding;
    this.footer = productData;
    this.transform = producer;
  }

  // The int argument is not stored; invoke always passes the forced flag.
  public ScreenContentLambda(
      Function0 eventHandler,
      Function2 encoding,
      Function2 productData,
      PushEmailSettingsViewItem producer,
      int selectedIdDatetime) {
    this.branch = 1;
    this.onAction = eventHandler;
    this.content = encoding;
    this.footer = productData;
    this.transform = producer;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (branch) {
      case 0:
        {
          UiComposer $composer = (UiComposer) p1;
          // Unboxing throws NullPointerException if the second argument is null. For flags 2 the
          // second shouldRender argument is false, and for 3 it is true.
          int $changed = (Integer) p2;
          ComposerImpl_check:
          {
            UiComposerImpl $composer2 = (UiComposerImpl) $composer;
            // Renders only when the composer says the content must be emitted.
            if ($composer2.shouldRender($changed & 1, ($changed & 3) != 2)) {
              TimeSettingsKt.TimeRangeEditor(onAction, content, footer, transform, $composer, 0);
            } else {
              $composer2.skipRest();
            }
          }
          return Unit.INSTANCE;
        }
      default:
        {
          UiComposer $composer = (UiComposer) p1;
          int $changed1 = ComposeHelpers.updateFlags(1);
          TimeSettingsKt.TimeRangeEditor(
              onAction, content, footer, transform, $composer, $changed1);
          return Unit.INSTANCE;
        }
    }
  }
}
