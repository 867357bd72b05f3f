package json.wrapper

import lh.c_2
import lh.e_2

/**
 * Wraps another writer and forwards every call to it unchanged, but each chained method returns
 * this wrapper rather than the inner writer, so fluent chains stay on the wrapper.
 */
class ForwardingJsonWriter(private val wrappedWriter: e_2) : e_2 {

    private val map = mutableMapOf<Any, Any>()

    override fun E(value: Long): e_2 {
        wrappedWriter.E(value)
        return this
    }

    override fun F(value: Int): e_2 {
        wrappedWriter.F(value)
        return this
    }

    override fun I(value: Double): e_2 {
        wrappedWriter.I(value)
        return this
    }

    override fun L(value: c_2): e_2 {
        wrappedWriter.L(value)
        return this
    }

    override fun N0(): e_2 {
        wrappedWriter.N0()
        return this
    }

    override fun Q(value: String): e_2 {
        wrappedWriter.Q(value)
        return this
    }

    override fun S0(name: String): e_2 {
        wrappedWriter.S0(name)
        return this
    }

    /**
     * Closing the wrapper closes the wrapped writer too, so the caller must not close the inner
     * writer separately.
     */
    override fun close() {
        wrappedWriter.close()
    }

    override fun h(): e_2 {
        wrappedWriter.h()
        return this
    }

    override fun m0(value: Boolean): e_2 {
        wrappedWriter.m0(value)
        return this
    }

    override fun q(): e_2 {
        wrappedWriter.q()
        return this
    }

    override fun r(): e_2 {
        wrappedWriter.r()
        return this
    }

    override fun u(): e_2 {
        wrappedWriter.u()
        return this
    }
}
