/*
 * Defers one dispatch call on a ContentViewModel. The case number given at construction picks
 * which singleton object is sent. When the runner is used as a Function0, invoke sends that object
 * to the view model and returns Unit. Every invoke call dispatches again.
 */
package app.defaults;

import app.contentlist.action.AuthorDomainMapper;
import app.contentlist.action.ContentProgressDomainMapper;
import app.contentlist.action.ContentViewModel;
import app.contentlist.action.DomainMapper;
import app.contentlist.action.DurationFormatter;
import app.contentlist.action.PlayerContext;
import app.contentlist.action.SortRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchActionRunner implements Function0 {
  public final ContentViewModel target;

  /**
   * Case 0 and case 3 both dispatch ContentProgressDomainMapper. Case 1 dispatches
   * DurationFormatter, 2 DomainMapper, 4 PlayerContext and 5 SortRenderer. Any other value
   * dispatches AuthorDomainMapper.
   */
  public final int kind;

  public DispatchActionRunner(ContentViewModel contentViewModel, int i) {
    this.kind = i;
    this.target = contentViewModel;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        target.dispatch(ContentProgressDomainMapper.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        target.dispatch(DurationFormatter.INSTANCE);
        return Unit.INSTANCE;
      case 2:
        target.dispatch(DomainMapper.INSTANCE);
        return Unit.INSTANCE;
      case 3:
        target.dispatch(ContentProgressDomainMapper.INSTANCE);
        return Unit.INSTANCE;
      case 4:
        target.dispatch(PlayerContext.INSTANCE);
        return Unit.INSTANCE;
      case 5:
        target.dispatch(SortRenderer.INSTANCE);
        return Unit.INSTANCE;
      default:
        target.dispatch(AuthorDomainMapper.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
