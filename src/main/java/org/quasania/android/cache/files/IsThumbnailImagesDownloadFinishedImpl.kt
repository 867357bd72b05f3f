/*
 * Binds a boolean preference cache to the fixed key "is_thumbnail_images_download_finished" by
 * handing the preferences source and key to BooleanPrefCache.
 */
package org.quasania.android.cache.files

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsThumbnailImagesDownloadFinishedImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, KEY), CacheContract {

    companion object {
        private const val KEY = "is_thumbnail_images_download_finished"
    }
}
