package app.config

import io.reactivex.rxjava3.core.Completable

/**
 * Refreshes the remote configuration before a login. Firebase Remote Config is a stand-in here
 * (com.google.firebase.remoteconfig.FirebaseRemoteConfig holds no fetched values), so there is
 * nothing to fetch and the refresh completes at once.
 */
class RemoteConfigUpdate {
    fun update(): Completable = Completable.complete()
}
