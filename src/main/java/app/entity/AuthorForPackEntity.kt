/*
 * Room relation that pairs an AuthorPackEntity row with the AuthorEntity whose id column equals
 * its author_login value.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation
import app.entity.AuthorEntity as AuthorEntity2

data class AuthorForPackEntity(
    @Embedded val authorPack: AuthorPackEntity,
    @Relation(
        parentColumn = "author_login",
        entityColumn = "id"
    )
    val author: AuthorEntity2
)
