/*
 * Supplies the steps of SyncSettingsUseCase's settings sync as one function object whose type
 * picks the step. 0 maps local settings to their sync-state stream, and 1 turns the sync flag into
 * a Completable. Any other value combines experiment sync and the settings update for the user
 * model, passing null when it is empty.
 */
package app.home.state

import app.content6.ReflectionFunctionAdapter
import app.model.UserLocalSettingsModel
import app.serialization.UserModel
import app.util.optional.Empty
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable

internal class SettingsCallback(
  val owner: SyncSettingsUseCase,
  val type: Int
) : (Any?) -> Any {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(a: Any?): Any = when (type) {
    0 -> (a as UserLocalSettingsModel).let { localSettings ->
      owner.localSettingsRepository.observeLocalSettingsSyncState(
        localSettings
      )
    }
    1 -> {
      val isSynchronized = a as Boolean
      if (isSynchronized) {
        // first(Empty) falls back to an empty value when user data completes without emitting.
        owner.userRepository.observeUserData()
          .first(Empty)
          .flatMapCompletable(ReflectionFunctionAdapter(SettingsCallback(owner, 2), 20))
      } else {
        Completable.complete()
      }
    }
    else -> (a as Optional2<UserModel>).let { userOp ->
      Completable.g(
        owner.synchronizeExperimentsWithRemote(userOp.getOrNull()?.settings),
        owner.updateSettingsWithLocalSettingsUseCase(userOp.getOrNull())
      )
    }
  }
}
