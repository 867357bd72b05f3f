/*
 * Builds a DataStoreCache from the Android context and a serializer; the serializer defaults to
 * the shared EmailNotificationSettingsSerializer instance unless a caller supplies another.
 */
package org.quasania.android.cache.emailnotificationsettings

import android.content.Context
import androidx.datastore.core.Serializer
import app.cache3.DataStoreCache
import emailsettings.EmailNotificationSettingsSerializer

class EmailNotificationSettingsCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = EmailNotificationSettingsSerializer.instance
) : DataStoreCache(context, serializer)
