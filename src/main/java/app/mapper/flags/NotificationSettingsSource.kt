package app.mapper.flags

import app.cache3.RxCache
import org.quasania.android.cache.remotenotificationsettings.RemoteNotificationSettingsCacheDataStore

/** The remote notification settings, kept in their DataStore file (di6 DefinitionLambda 25). */
class NotificationSettingsSource(cache: RemoteNotificationSettingsCacheDataStore, mapper: FlagsEntityMapper) :
    RxCache(cache, mapper)
