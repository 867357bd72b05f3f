/*
 * Runs one of two BackgroundAudioSync tasks when called. Type 0 fetches the remote settings, and
 * any other type runs the background audio backup update.
 */
package app.maintenance;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
  public final int type;
  public final BackgroundAudioSync owner;

  public TaskCallable(final BackgroundAudioSync owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final Object call() {
    switch (this.type) {
      case 0:
        return owner.remoteSettingsRepository.fetch();
      case 1:
      // Type 1 and any unknown type share this branch, so for example type 5 also runs the backup
      // update.
      default:
        return owner.updateBackgroundAudioBackup.invoke();
    }
  }
}
