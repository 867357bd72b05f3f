/*
 * Maps the single optional argument in one of five ways chosen by kind, using only the mappers and
 * service held by localSettingsRepository. Kinds 0, 2 and 3 cast the present value to a stored
 * model and run it through a different repository mapper. They wrap a non-null result in Success,
 * and absent input or a null mapping gives Empty. Kind 1 hands a user's settings to the
 * user-settings mapper. Every other kind returns a Completable that saves a local-settings model
 * and then runs a store action.
 */
package app.localsettings2

import app.lambdas3.UserDataModel
import app.screens.AppScreenProto
import app.settingsactions.SettingsStoreAction
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel

/**
 * Functions over [localSettingsRepository] that take an optional value; [kind] selects which one runs.
 */
class ContentProgressDomainMapper(
    val localSettingsRepository: LocalSettingsRepository,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Every branch relies on this cast, so an argument that is not an Optional2 throws
        // ClassCastException before kind is checked.
        val optional = p1 as Optional2<*>
        return when (kind) {
            0 -> {
                // An empty optional gives null and falls through to Empty, while a present value
                // of the wrong type throws at this cast.
                val dataModel = optional.getOrNull() as StoredSettingsDataModel?
                if (dataModel != null) {
                    val mapped = localSettingsRepository.storedSettingsMapper.mapToModel(dataModel)
                    // A null from the mapper is treated like missing input, so callers only ever
                    // see Success holding a non-null model, or Empty.
                    if (mapped != null) {
                        return Success(mapped)
                    }
                }
                Empty
            }
            1 -> {
                val user = optional.getOrNull() as UserDataModel?
                if (user != null) {
                    // A user whose settings are null yields Empty rather than a Success holding
                    // null.
                    val settings = user.settings
                    if (settings != null) {
                        // Kind 1 does not map here: it rewraps the settings as Success and returns
                        // whatever mapOptional produces.
                        return localSettingsRepository.userLocalSettingsMapper.mapOptional(Success(settings))
                    }
                }
                Empty
            }
            2 -> {
                val dataModel = optional.getOrNull() as StoredStateDataModel?
                if (dataModel != null) {
                    val mapped = localSettingsRepository.storedStateMapper.mapToModel(dataModel)
                    if (mapped != null) {
                        return Success(mapped)
                    }
                }
                Empty
            }
            3 -> {
                val dataModel = optional.getOrNull() as AppScreenProto?
                if (dataModel != null) {
                    val mapped = localSettingsRepository.appScreenMapper.mapToModel(dataModel)
                    if (mapped != null) {
                        return Success(mapped)
                    }
                }
                Empty
            }
            else -> {
                // Reached by any kind other than 0 to 3, including negative values.
                val model = optional.getOrNull() as UserLocalSettingsDataModel?
                val completable: io.reactivex.rxjava3.core.Completable
                if (model == null) {
                    // With no model nothing is written, but subscribers still receive completion.
                    completable = io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    val repository = localSettingsRepository
                    val update: io.reactivex.rxjava3.core.Completable = repository.localSettingsService.updateLocalSettings(model)
                    val action = SettingsStoreAction(23, repository, model)
                    // andThen subscribes to the deferred action only after the update completes,
                    // so an update error skips the action. Completable.defer builds the action's
                    // Completable only at subscription.
                    completable = update.andThen(io.reactivex.rxjava3.core.Completable.defer(action))
                }
                completable
            }
        }
    }
}
