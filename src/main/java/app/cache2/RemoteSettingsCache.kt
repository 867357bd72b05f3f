package app.cache2

import app.mapper7.ProgressMapper
import app.mapper7.SessionMapper2
import app.remotesettings.mapping.RemoteSettingsDataModel
import app.remotesettings.mapping.SessionModel
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import dao.HomeCtaDao
import dao.SettingsDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable

/**
 * The database side of the remote settings: the one remote_settings row and the one home_cta row,
 * mapped to and from their data models.
 */
class RemoteSettingsCache(
    private val settingsDao: SettingsDao,
    private val homeCtaDao: HomeCtaDao,
    val remoteSettingsMapper: ProgressMapper,
    val priroRioMapper: SessionMapper2,
) {
    fun saveRemoteSettings(settings: RemoteSettingsDataModel): Completable = rxCompletable {
        settingsDao.saveRemoteSetting(remoteSettingsMapper.toEntity(settings))
    }

    /** The stored settings, Empty until the first fetch stored some. */
    fun observeRemoteSettings(): Flowable<Optional<RemoteSettingsDataModel>> =
        settingsDao.getRemoteSettings()
            .map { rows -> rows.firstOrNull()?.let { Success(remoteSettingsMapper.toModel(it)) } ?: Empty }
            .asFlowable()

    /** Stores the call to action; Empty clears the one stored. */
    fun saveHomeContent(content: Optional<SessionModel>): Completable = rxCompletable {
        when (content) {
            is Success -> homeCtaDao.saveHomeCta(priroRioMapper.toEntity(content.value))
            else -> homeCtaDao.deleteHomeCta()
        }
    }

    /** The stored call to action, Empty when none is stored. */
    fun observeHomeContent(): Flowable<Optional<SessionModel>> =
        homeCtaDao.getHomeCta()
            .map { rows -> rows.firstOrNull()?.let { Success(priroRioMapper.toModel(it)) } ?: Empty }
            .asFlowable()
}
