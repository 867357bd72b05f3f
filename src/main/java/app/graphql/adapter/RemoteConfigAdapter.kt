package app.graphql.adapter

import app.graphql.RemoteConfigData
import app.graphql.RemoteConfig
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Wraps the single "remoteConfig" field; its contents are handled by RemoteConfigDataAdapter.
 */
object RemoteConfigAdapter : a<RemoteConfigData> {
    val RESPONSE_NAMES = listOf("remoteConfig")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): RemoteConfigData {
        var remoteConfig: RemoteConfig? = null

        // Reading stops as soon as the reader reports a key outside RESPONSE_NAMES or the object
        // ends.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            remoteConfig = c_2.c(RemoteConfigDataAdapter, false).e(reader, customScalarAdapters)
        }

        // A response without "remoteConfig" throws here.
        return RemoteConfigData(
            remoteConfig = remoteConfig!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: RemoteConfigData
    ) {
        writer.S0("remoteConfig")
        c_2.c(RemoteConfigDataAdapter, false).b(
            writer,
            customScalarAdapters,
            value.remoteConfig
        )
    }
}
