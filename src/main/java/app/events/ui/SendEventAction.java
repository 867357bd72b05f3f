/*
 * Function0 that sends one fixed settings event to a QuotesSettingsViewModel each time it is
 * invoked and returns Unit. The event is chosen by the case index given at construction.
 */
package app.events.ui;

import app.settings2.DismissEvent;
import app.settings2.LoadEvent;
import app.settings2.QuotesSettingsViewModel;
import app.settings2.ResetEvent;
import app.settings2.SaveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendEventAction implements Function0 {

  public final QuotesSettingsViewModel emitter;

  public final int caseIndex;

  public SendEventAction(QuotesSettingsViewModel emitterIndex, int caseIndex) {
    this.caseIndex = caseIndex;
    this.emitter = emitterIndex;
  }

  @Override
  public final Object invoke() {
    // Index 0 sends LoadEvent, 1 and 2 both send ResetEvent, 3 sends DismissEvent, and any other
    // value, negatives included, sends SaveEvent. Each event is a shared singleton.
    switch (caseIndex) {
      case 0:
        {
          LoadEvent event = LoadEvent.INSTANCE;
          emitter.handleEvent(event);
          return Unit.INSTANCE;
        }
      case 1:
        {
          ResetEvent event = ResetEvent.INSTANCE;
          emitter.handleEvent(event);
          return Unit.INSTANCE;
        }
      case 2:
        {
          ResetEvent event = ResetEvent.INSTANCE;
          emitter.handleEvent(event);
          return Unit.INSTANCE;
        }
      case 3:
        {
          DismissEvent event = DismissEvent.INSTANCE;
          emitter.handleEvent(event);
          return Unit.INSTANCE;
        }
      default:
        {
          SaveEvent event = SaveEvent.INSTANCE;
          emitter.handleEvent(event);
          return Unit.INSTANCE;
        }
    }
  }
}
