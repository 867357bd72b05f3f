package app.cache3

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.protobuf.ProtoBuf
import java.io.InputStream
import java.io.OutputStream

/**
 * The DataStore serializer of a cache entity: the entity is kept as protobuf bytes written by its
 * kotlinx serializer, and an empty store reads as [defaultValue].
 */
@OptIn(ExperimentalSerializationApi::class)
class ProtoDataStoreSerializer(
    override val defaultValue: Any,
    private val serializer: KSerializer<*>,
) : Serializer<Any> {

    override suspend fun readFrom(input: InputStream): Any = try {
        ProtoBuf.decodeFromByteArray(serializer, input.readBytes()) ?: defaultValue
    } catch (exception: IllegalArgumentException) {
        // SerializationException is one: bytes that are no such entity.
        throw CorruptionException("Cannot read proto.", exception)
    } catch (exception: IndexOutOfBoundsException) {
        // A file cut short.
        throw CorruptionException("Cannot read proto.", exception)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun writeTo(t: Any, output: OutputStream) {
        output.write(ProtoBuf.encodeToByteArray(serializer as KSerializer<Any>, t))
    }
}
