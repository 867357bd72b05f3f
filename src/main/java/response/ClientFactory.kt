package response

/**
 * Creates an [ExchangeState] with its default handler set.
 */
val ClientFactory = {
    ExchangeState().apply {
        // A no-op default, so a fresh state always has a request handler.
        request = { }
    }
}
