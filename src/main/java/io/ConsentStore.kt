package io

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Hands the start-up the app's remote config, whose settings and defaults RemoteConfigInitializer sets. */
class ConsentStore {
    fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
