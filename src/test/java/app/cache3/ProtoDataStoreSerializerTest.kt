/*
 * Round-trip tests for ProtoDataStoreSerializer over InviteCacheEntity, using in-memory streams. A
 * written entity reads back equal, empty input yields the default, and unparseable bytes raise
 * CorruptionException.
 */
package app.cache3

import androidx.datastore.core.CorruptionException
import app.cache.proto.InviteCacheEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class ProtoDataStoreSerializerTest {
    /**
     * The first argument is the value readFrom returns for empty input, as the assertion on an
     * empty array shows.
     */
    private val serializer = ProtoDataStoreSerializer(InviteCacheEntity(), InviteCacheEntity.serializer())

    @Test
    fun anEntityReadsBackAsWrittenAndAnEmptyFileAsTheDefault() = runBlocking {
        val entity = InviteCacheEntity(token = "abc", isFromAppInvite = true)
        val bytes = ByteArrayOutputStream().also { serializer.writeTo(entity, it) }.toByteArray()

        assertEquals(entity, serializer.readFrom(ByteArrayInputStream(bytes)))
        assertEquals(InviteCacheEntity(), serializer.readFrom(ByteArrayInputStream(ByteArray(0))))
    }

    @Test(expected = CorruptionException::class)
    fun unreadableBytesAreReportedAsCorruption() {
        // runBlocking stays inside the method so that the exception escapes the test itself, where
        // the expected clause checks it.
        runBlocking { serializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0a, 0x7f, 0x01))) }
    }
}
