/*
 * Zero-argument callback that sends one fixed event object to a CourseDetailsViewModel, chosen by
 * index 0 through 6; every other index sends ComposerHolder.Instance. Each call returns Unit, so
 * an instance can be passed wherever a Kotlin () -> Unit is expected.
 */
package app.player.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.courseview.CourseDetailsViewModel;
import app.courseview.CacheOwner;
import app.courseview.ComposerHolder;
import app.courseview.ContentProgress;
import app.courseview.DurationFormatter;
import app.courseview.ListAdapter;
import app.courseview.Platform;
import app.courseview.PlayerContext;

public final class ActionInvoker  implements Function0 {
  public final int index;
  public final CourseDetailsViewModel target;

  public ActionInvoker(CourseDetailsViewModel target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke()  {
    // Indexes 0 and 2 both send CacheOwner.Instance; an index outside 0 to 6, such as 9, falls to
    // the default.
    switch (this.index) {
      case 0:  this.target.onEvent(CacheOwner.Instance);  break;
      case 1:  this.target.onEvent(Platform.Instance);  break;
      case 2:  this.target.onEvent(CacheOwner.Instance);  break;
      case 3:  this.target.onEvent(DurationFormatter.Instance);  break;
      case 4:  this.target.onEvent(ListAdapter.Instance);  break;
      case 5:  this.target.onEvent(ContentProgress.Instance);  break;
      case 6:  this.target.onEvent(PlayerContext.Instance);  break;
      default:  this.target.onEvent(ComposerHolder.Instance);  break;
    }
    return Unit.INSTANCE;
  }
}
