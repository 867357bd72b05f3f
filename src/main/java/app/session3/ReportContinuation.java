/*
 * Stores the suspended state of ImagePosition.report, namely the last result, a label, a position
 * and a ComposerHolder. On resume it calls report with a null first argument and itself as the
 * continuation.
 */
package app.session3;

import app.compose.ComposerHolder;
import app.task2.ImagePosition;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final ImagePosition owner;
  public ImagePosition position;
  public ComposerHolder holder;

  public ReportContinuation(
          ImagePosition owner,
          ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result_1) {
    this.result = result_1;
    // The top bit of label marks the next report call as a resumption.
    this.label |= 0x80000000;
    return owner.report(null, this);
  }
}
