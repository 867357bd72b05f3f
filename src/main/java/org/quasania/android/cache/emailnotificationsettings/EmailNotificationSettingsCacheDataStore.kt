package org.quasania.android.cache.emailnotificationsettings

import android.content.Context
import app.coroutine2.DataStoreSerializer
import app.cache3.DataStoreCache
import emailsettings.EmailNotificationSettingsSerializer

/**
 * Defaults to the shared serializer instance; passing another changes how stored settings are
 * read.
 */
class EmailNotificationSettingsCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = EmailNotificationSettingsSerializer.instance
) : DataStoreCache(context, serializer)
