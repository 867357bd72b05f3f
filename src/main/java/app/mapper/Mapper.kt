package app.mapper

/**
 * Maps one model to another; two-way mappers also map back.
 */
interface Mapper<A, B> {
    fun map(from: A): B

    fun reverseMap(to: B): A = throw UnsupportedOperationException("${javaClass.simpleName} maps one way only")

    fun mapToViewItems(models: List<A>): List<B> = models.map(::map)
}
