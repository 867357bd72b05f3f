/*
 * A DataStoreCache whose serializer defaults to InviteTokenMapper, which must read and write the
 * stored format.
 */
package org.quasania.android.cache.invite.token

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import invitetokencache.InviteTokenMapper

class InviteCacheDataStore(context: Context, serializer: Serializer<Any> = InviteTokenMapper) : DataStoreCache(context, serializer)
