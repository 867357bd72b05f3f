package org.quasania.android.cache.files

import contract.CacheContract
import app.cache.prefs.BooleanPrefCache
import rxpreferences.ContentUpdateSource

class IsThumbnailImagesDownloadFinishedImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, KEY), CacheContract {

    companion object {
        /**
         * Preference key for this flag; renaming it resets the stored value.
         */
        private const val KEY = "is_thumbnail_images_download_finished"
    }
}
