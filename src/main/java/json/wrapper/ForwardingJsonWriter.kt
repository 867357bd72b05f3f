/*
 * Wraps another JsonWriter and passes each overridden call straight to it. Every call except close
 * returns the wrapper itself, not whatever the wrapped writer returned, so a chain of calls
 * started on the wrapper stays on it. close returns nothing and just closes the wrapped writer.
 */
package json.wrapper

import com.apollographql.apollo3.api.json.JsonWriter
import lh.c_2

class ForwardingJsonWriter(private val wrappedWriter: JsonWriter) : JsonWriter {

    private val map = mutableMapOf<Any, Any>()

    /**
     * Because this is returned instead of the wrapped writer's result, a chain such as E(1).F(2)
     * on the wrapper sends both values through it in order.
     */
    override fun E(value: Long): JsonWriter {
        wrappedWriter.E(value)
        return this
    }

    override fun F(value: Int): JsonWriter {
        wrappedWriter.F(value)
        return this
    }

    override fun I(value: Double): JsonWriter {
        wrappedWriter.I(value)
        return this
    }

    override fun L(value: c_2): JsonWriter {
        wrappedWriter.L(value)
        return this
    }

    override fun N0(): JsonWriter {
        wrappedWriter.N0()
        return this
    }

    override fun Q(value: String): JsonWriter {
        wrappedWriter.Q(value)
        return this
    }

    override fun S0(name: String): JsonWriter {
        wrappedWriter.S0(name)
        return this
    }

    override fun close() {
        wrappedWriter.close()
    }

    override fun h(): JsonWriter {
        wrappedWriter.h()
        return this
    }

    override fun m0(value: Boolean): JsonWriter {
        wrappedWriter.m0(value)
        return this
    }

    override fun q(): JsonWriter {
        wrappedWriter.q()
        return this
    }

    override fun r(): JsonWriter {
        wrappedWriter.r()
        return this
    }

    override fun u(): JsonWriter {
        wrappedWriter.u()
        return this
    }
}
