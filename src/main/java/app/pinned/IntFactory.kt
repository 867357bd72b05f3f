/*
 * Function object that builds an AuthorDomainMapper from an Int argument.
 */
package app.pinned

object IntFactory : (Int) -> AuthorDomainMapper {
    override fun invoke(p1: Int): AuthorDomainMapper = AuthorDomainMapper(p1)
}
