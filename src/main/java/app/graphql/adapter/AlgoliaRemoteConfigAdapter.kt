package app.graphql.adapter

import app.graphql.AlgoliaRemoteConfig
import app.graphql.AlgoliaRemoteConfigData
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Wraps the single "algoliaRemoteConfig" field of the response data.
 */
object AlgoliaRemoteConfigAdapter : a<AlgoliaRemoteConfigData> {
    val RESPONSE_NAMES = listOf("algoliaRemoteConfig")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): AlgoliaRemoteConfigData {
        var algoliaRemoteConfig: AlgoliaRemoteConfig? = null

        // The loop ends at the first key that is not at index 0, so it stops at the end of the
        // object.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            algoliaRemoteConfig = c_2.c(TopTermsAdapter, false).e(reader, customScalarAdapters)
        }

        // The field is required: an absent value throws at the !! here.
        return AlgoliaRemoteConfigData(
            algoliaRemoteConfig = algoliaRemoteConfig!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: AlgoliaRemoteConfigData
    ) {
        writer.S0("algoliaRemoteConfig")
        c_2.c(TopTermsAdapter, false).b(
            writer,
            customScalarAdapters,
            value.algoliaRemoteConfig
        )
    }
}
