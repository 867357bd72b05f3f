package app.graphql

import hh.t_2

/**
 * Response payload for the pin mutation; pin is never null.
 */
data class PinData(
    val pin: Pin
) : t_2 {
    override fun toString(): String = "Data(pin=$pin)"
}
