package preload

/** A data source that registers its streams in the database cache when it is built. */
interface Preloadable {
    fun preload()
}
