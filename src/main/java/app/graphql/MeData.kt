package app.graphql

import apollo.Data

/**
 * Response wrapper holding the non-null current user.
 */
data class MeData(
    val me: Me
): Data {
    override fun toString(): String = "Data(me=$me)"
}
