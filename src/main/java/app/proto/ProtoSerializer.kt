/*
 * Reads and writes the ContentProgress proto for a data store, using the proto's default instance
 * as its default value and reporting parse errors as corruption.
 */
package app.proto

import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import app.cache.query.SyncCoroutine
import app.coroutine2.CorruptionException
import app.coroutine2.DataStoreSerializer
import app.coroutine2.TimeoutConfig
import java.io.FileInputStream

object ProtoSerializer : DataStoreSerializer<ContentProgress> {
    override val defaultValue: ContentProgress = ContentProgress.getDefaultInstance()
    override fun readFrom(input: FileInputStream): ContentProgress {
        try {
            return ContentProgress.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override fun writeTo(t: ContentProgress, timeoutConfig: TimeoutConfig, syncCoroutine: SyncCoroutine) {
        t.writeTo(timeoutConfig)
    }
}
