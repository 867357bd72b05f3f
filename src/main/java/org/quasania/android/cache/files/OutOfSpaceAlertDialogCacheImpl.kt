package org.quasania.android.cache.files

import contract.CacheContract
import app.cache.prefs.BooleanPrefCache
import rxpreferences.ContentUpdateSource

class OutOfSpaceAlertDialogCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(
    rxPreferences, KEY
), CacheContract {

    companion object {
        /**
         * Preference key for the dialog flag; renaming it loses it.
         */
        private const val KEY = "out_of_space_dialog"
    }
}
