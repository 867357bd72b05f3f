package app.graphql.adapter

import app.fragment.WidgetItemAdapter
import app.graphql.HomeData2
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * One home widget: reads __typename, then rewinds and parses the same object again as a widget
 * fragment.
 */
object TypenamePayloadAdapter : a<HomeData2> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun e(reader: d_2, customScalarAdapters: i_2): HomeData2 {
        var typename: String? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // the fragment fields are read from the same object once more
        val widgetFragment = WidgetItemAdapter.readWidgetItem(reader.apply { w() }, customScalarAdapters)
        // Throws if __typename is missing; the widget fragment is taken from the second pass over
        // the object.
        return HomeData2(
            typename = typename!!,
            widgetFragment = widgetFragment,
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: HomeData2) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)

        // The widget fields are written into the same object after __typename.
        WidgetItemAdapter.writeWidgetItem(writer, customScalarAdapters, value.widgetFragment)
    }
}
