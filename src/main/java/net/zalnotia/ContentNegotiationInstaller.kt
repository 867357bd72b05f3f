package net.zalnotia

import clientconfig.TagAdapter
import app.storage.TaggedHolder
import serialization.ConverterConfiguration

/**
 * Acts as a one-argument function whose kind picks the job. Kind 0 treats the argument as a
 * config: it builds a converter from the feature's json, runs a ConverterConfiguration on it, and
 * adds an entry holding the converter, the content type and a matcher to the config's list b. Any
 * other kind treats the argument as a listener and copies the feature's log level and logger into
 * it. Both paths return Unit.
 */
class ContentNegotiationInstaller(
    val feature: TagAdapter,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val config = p0 as fv.b_2
                val json = feature.json as r10.s_2
                uv.b_2.a
                val contentType: ov.f_2 = ov.c_2.a
                val converter = tv.f_2(json)
                val configuration = ConverterConfiguration(3)
                // When u is true for the content type checked against itself, the shared fv.k_2.a
                // is used; otherwise the type is wrapped in TaggedHolder with tag 21.
                val matcher: ov.g_2 =
                    if (contentType.u(contentType)) {
                        fv.k_2.a
                    } else {
                        TaggedHolder(21, contentType)
                    }
                // The converter is configured before it is added, so the entry stored in config.b
                // holds the configured converter.
                configuration.invoke(converter)
                config.b.add(fv.a(converter, contentType, matcher))
            }
            else -> {
                val listener = p0 as gv.q_2
                listener.e = feature.logLevel as gv.k_2
                listener.c = feature.logger as TaggedHolder
            }
        }
        return Unit
    }
}
