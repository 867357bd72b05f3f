package app.zenmetro

/** The cache entry of the selected background audio. */
object AudioListCacheKey : DataKey("AudioList")
