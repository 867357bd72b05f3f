package agendasettings

import app.agenda.settings.GalleVanProgressMapper
import app.cache3.RxCache
import org.quasania.android.cache.agendasettings.GalleVanProgressCacheDataStore

/** The day's progress of each agenda item, kept in its DataStore file as the data model (di Composer case 14). */
class GalleVanProgressCache(cache: GalleVanProgressCacheDataStore, mapper: GalleVanProgressMapper) : RxCache(cache, mapper)
