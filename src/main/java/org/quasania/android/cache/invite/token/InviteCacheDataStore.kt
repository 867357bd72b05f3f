package org.quasania.android.cache.invite.token

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import invitetokencache.InviteTokenMapper

/**
 * InviteTokenMapper is the default serializer for persisted invite tokens, and it can be replaced
 * by passing another serializer.
 */
class InviteCacheDataStore(context: Context, serializer: DataStoreSerializer = InviteTokenMapper) : DataStoreCache(context, serializer)
