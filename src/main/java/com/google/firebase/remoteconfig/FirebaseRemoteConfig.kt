package com.google.firebase.remoteconfig

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served by the
 * registries here). It holds no fetched values: the app's holders keep it as their remote config
 * instance, and nothing in the build reads a value from it yet.
 */
class FirebaseRemoteConfig private constructor() {
    /** The fetch settings the start set (RemoteConfigInitializer); none before. */
    var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        configSettings = settings
    }

    /** Nothing is fetched here and no value is read, so the defaults' resource is not loaded and there is nothing to activate. */
    fun setDefaultsAsync(resourceId: Int) = Unit

    fun activate() = Unit

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
