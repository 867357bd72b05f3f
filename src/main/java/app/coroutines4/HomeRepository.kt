package app.coroutines4

import app.graphql.BackgroundAudiosQuery
import app.graphql.BackgroundSound
import app.graphql.PriroRio
import app.graphql.PriroRioQuery
import app.graphql.RemoteConfig
import app.graphql.RemoteConfigQuery
import app.graphql.ResetPriroRioMutation
import app.logging4.WafBlockLogger
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.remotesettings.mapping.RemoteSettingsDataModel
import app.remotesettings.mapping.SessionModel
import app.store.TransactionalStore
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * The backend's side of the remote settings: the remote config and the home call to action, and
 * the call that dismisses that call to action for the user.
 */
class HomeRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    wafBlockLogger: WafBlockLogger,
    private val localSettingsMapper: Mapper<RemoteConfig, Success<RemoteSettingsDataModel>>,
    private val responseMapper: Mapper<Any?, Any>,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, wafBlockLogger) {

    /** The remote config as the backend holds it now. */
    fun getRemoteSettings(): Single<Success<RemoteSettingsDataModel>> = rxSingle {
        localSettingsMapper.map(executeOperation(RemoteConfigQuery()).data!!.remoteConfig)
    }

    /** The user's home call to action; Empty when the backend has none for the user. */
    @Suppress("UNCHECKED_CAST")
    fun getHomeContent(): Single<Optional<SessionModel>> = rxSingle {
        val priroRio: PriroRio? = executeOperation(PriroRioQuery()).data?.priroRio
        if (priroRio == null) Empty else responseMapper.map(priroRio) as Optional<SessionModel>
    }

    /** The background sounds, category by category, as the backend lists them. */
    suspend fun fetchBackgroundAudios(): List<BackgroundSound> =
        executeOperation(BackgroundAudiosQuery()).data?.backgroundSounds.orEmpty()

    /** Tells the backend the user dismissed the home call to action. */
    fun dismissPriroRio(): Completable = rxCompletable {
        executeCommand(ResetPriroRioMutation())
    }
}
