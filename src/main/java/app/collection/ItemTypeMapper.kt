/*
 * Translates between the two content-kind enums value for value in both directions, so each kind
 * round-trips to itself.
 */
package app.collection

import app.category.ContentKind
import app.content2.ActivityKind
import app.mapping5.DataMapper

class ItemTypeMapper : DataMapper<ContentKind, ActivityKind> {
    /**
     * Both when expressions list every constant, so a new constant in either enum needs a branch
     * here before it compiles.
     */
    override fun toEntity(model: ContentKind): ActivityKind {
        return when (model) {
            ContentKind.MEDITATION -> ActivityKind.MEDITATION
            ContentKind.LIFE -> ActivityKind.LIFE
            ContentKind.LESSON -> ActivityKind.LESSON
            ContentKind.THEORY -> ActivityKind.THEORY
        }
    }

    override fun toModel(entity: ActivityKind): ContentKind {
        return when (entity) {
            ActivityKind.MEDITATION -> ContentKind.MEDITATION
            ActivityKind.LIFE -> ContentKind.LIFE
            ActivityKind.LESSON -> ContentKind.LESSON
            ActivityKind.THEORY -> ContentKind.THEORY
        }
    }
}
