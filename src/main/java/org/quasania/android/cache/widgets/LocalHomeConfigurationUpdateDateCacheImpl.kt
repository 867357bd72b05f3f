/*
 * Keeps a ContentUpdate value in RxPreferences through ModelPrefCache under one private key, and
 * the class is also typed as a CacheContract.
 */
package org.quasania.android.cache.widgets

import app.cache.prefs.ModelPrefCache
import app.cache7.CacheContract
import preferences.RxPreferences as ContentUpdateSource

class LocalHomeConfigurationUpdateDateCacheImpl(rxPreferences: ContentUpdateSource) :
    ModelPrefCache<ContentUpdate>(
        rxPreferences, LOCAL_HOME_CONFIGURATION_UPDATE_DATE
    ), CacheContract {

    companion object {
        /**
         * Renaming this key leaves any value already saved under the old name unreachable.
         */
        private const val LOCAL_HOME_CONFIGURATION_UPDATE_DATE =
            "local_home_configuration_update_date"
    }
}
