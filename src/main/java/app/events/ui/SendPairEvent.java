/*
 * Function2 that turns two Integer arguments into a time-selection event for a
 * QuotesSettingsViewModel and returns Unit. Case index 0 builds StartTimeSelected, and any other
 * index builds EndTimeSelected.
 */
package app.events.ui;

import app.settings2.EndTimeSelected;
import app.settings2.QuotesSettingsViewModel;
import app.settings2.StartTimeSelected;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendPairEvent implements Function2 {
  public final QuotesSettingsViewModel emitter;

  public final int caseIndex;

  public SendPairEvent(QuotesSettingsViewModel emitterIndex, int caseIndex) {
    this.caseIndex = caseIndex;
    this.emitter = emitterIndex;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int caseIndex = this.caseIndex;
    // Both arguments are cast and unboxed to int, so a null or non-Integer argument throws before
    // any event is sent.
    int t = (Integer) p1;
    int u = (Integer) p2;
    switch (caseIndex) {
      case 0:
        {
          StartTimeSelected event = new StartTimeSelected(t, u);
          emitter.handleEvent(event);
          return Unit.INSTANCE;
        }
      default:
        {
          EndTimeSelected event = new EndTimeSelected(t, u);
          emitter.handleEvent(event);
          return Unit.INSTANCE;
        }
    }
  }
}
