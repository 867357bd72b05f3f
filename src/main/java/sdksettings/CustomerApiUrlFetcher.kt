package sdksettings

/**
 * Requests the SDK settings for the account and returns the customer API host
 * without its trailing slash.
 */
internal fun customerApiUrlFetcher(source: CustomerApiSource): suspend () -> String = {
    val settings = source.service.fetchSettings("YOUR_ACCOUNT_ID")
    settings.services.customerApi.removeSuffix("/")
}
