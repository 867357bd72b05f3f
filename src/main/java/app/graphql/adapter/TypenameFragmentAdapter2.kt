package app.graphql.adapter

import app.fragment.UserAdapter
import app.fragment.UserFragment
import app.graphql.Me
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Builds Me from its "__typename" plus the fields that UserAdapter reads from the same object.
 */
object TypenameFragmentAdapter2 : a<Me> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): Me {
        var typename: String? = null

        // Only "__typename" is consumed on this pass; other keys are left for the fragment.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.e(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.w()
        val userFragment: UserFragment = UserAdapter.fromJson(reader, customScalarAdapters)

        // A missing "__typename" throws here.
        return Me(
            __typename = typename!!,
            userFragment = userFragment
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: Me
    ) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // This expression's value is not used; the fragment writes its own keys into the same
        // object.
        UserAdapter.RESPONSE_NAMES
        UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
    }
}
