/*
 * Maps a list of pinned entities to models as a plain function. Kind 0 uses the user pinned mapper
 * and any other kind uses the recommended one.
 */
package app.cache2

class ListMapperFunction(
    val owner: PinnedItemRepository,
    val kind: Int
) : Function1<List<*>, Any?> {

    override fun invoke(p1: List<*>): Any? {
        var list = p1

        return when (kind) {
            0 -> {
                owner.userPinnedEntityMapper.mapToModels(list)
            }
            else -> {
                owner.recommendedPinnedEntityMapper.mapToModels(list)
            }
        }
    }
}
