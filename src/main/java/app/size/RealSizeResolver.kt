/*
 * Resolves to the Size it was constructed with, without suspending.
 */
package app.size

data class RealSizeResolver(
    val size: Size
) : DurationFormatter{
    override suspend fun resolveSize() = size
}
