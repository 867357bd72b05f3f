/*
 * Room relation that pairs an AuthorCourseEntity row with the AuthorEntity whose id equals its
 * author_id.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation
import app.entity.AuthorEntity as AuthorEntity2

data class AuthorForCourseEntity(
    @Embedded val authorCourse: AuthorCourseEntity,
    @Relation(
        parentColumn = "author_id",
        entityColumn = "id"
    )
    val author: AuthorEntity2
)
