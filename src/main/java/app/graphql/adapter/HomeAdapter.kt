package app.graphql.adapter

import app.graphql.HomeData
import app.graphql.HomeData2
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Unlike the other list wrappers, home is nullable: a missing or null list yields null rather than
 * throwing.
 */
object HomeAdapter : a<HomeData> {
    val RESPONSE_NAMES = listOf("home")
    override fun e(reader: d_2, customScalarAdapters: i_2): HomeData {
        var home: List<HomeData2>? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // The outer wrapper allows a null list, and each element goes through
                // TypenamePayloadAdapter with the same true flag as the write side.
                0 -> home = c_2.b(c_2.a(c_2.c(TypenamePayloadAdapter, true))).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return HomeData(home = home)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: HomeData) {
        writer.S0("home")
        c_2.b(c_2.a(c_2.c(TypenamePayloadAdapter, true))).b(writer, customScalarAdapters, value.home)
    }
}
