/*
 * Width and height pair, where ORIGINAL uses DomainMapper for both.
 */
package app.size

data class Size(val width: AuthorDomainMapper, val height: AuthorDomainMapper) {
    companion object {
        @JvmField
        val ORIGINAL = Size(DomainMapper, DomainMapper)
    }
}
