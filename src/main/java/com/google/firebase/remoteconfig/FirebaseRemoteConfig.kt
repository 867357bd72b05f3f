package com.google.firebase.remoteconfig

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served by the
 * registries here). It holds no fetched values: the app's holders keep it as their remote config
 * instance, and nothing in the build reads a value from it yet.
 */
class FirebaseRemoteConfig private constructor() {
    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
