/*
 * Sets up the remote config instance supplied by ConsentStore. It sets a fetch interval and loads
 * in-app defaults from XML, then activates any fetched values.
 */
package org.quasania.android.initializers

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.ConsentStore
import org.koin.androidx.startup.KoinInitializer
import org.koin.core.context.GlobalContext
import org.quasania.android.R

class RemoteConfigInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val koin = GlobalContext.get()
        val consentStore = koin.get<ConsentStore>()
        val mFirebaseRemoteConfig = consentStore.getRemoteConfig()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Promotes the last fetched values, if any, to active.
        mFirebaseRemoteConfig.activate()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)
}
