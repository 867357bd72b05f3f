package app.contentupdate

import app.cache.prefs.DatePrefCache
import preferences.RxPreferences

/** The date of the latest content update the server announced, kept under "content_updated_at". */
class LastContentUpdateDataSource(rxPreferences: RxPreferences) : DatePrefCache(rxPreferences, "content_updated_at")
