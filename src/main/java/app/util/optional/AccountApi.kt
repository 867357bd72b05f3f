package app.util.optional

/**
 * A key for one injectable primitive: each implementation is a singleton-like key whose [value] is
 * the constant it stands for.
 */
interface AccountApi {
    val value: Any
}
