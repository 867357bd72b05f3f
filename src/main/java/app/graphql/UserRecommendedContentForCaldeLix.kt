/*
 * Groups three recommendation lists: post-day-session items, post-part items and related pack ids.
 * equals compares the lists in declaration order and hashCode folds them the same way, so both the
 * contents and the order of each list count.
 */
package app.graphql

class UserRecommendedContentForCaldeLix(
    val post_day_session_content: List<PostDaySessionContent>,
    val post_part_content: List<PostPartContent>,
    val related_pack_ids: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserRecommendedContentForCaldeLix) {
            return false
        }
        if (post_day_session_content != other.post_day_session_content) {
            return false
        }
        if (post_part_content != other.post_part_content) {
            return false
        }
        if (related_pack_ids != other.related_pack_ids) {
            return false
        }
        return true
    }

    /**
     * An empty list hashes to 1, so a value with three empty lists hashes to 31*(31*1+1)+1 = 993.
     */
    override fun hashCode(): Int{
        var result = post_day_session_content.hashCode()
        result = 31 * result + post_part_content.hashCode()
        result = 31 * result + related_pack_ids.hashCode()
        return result
    }

    override fun toString(): String =
            "UserRecommendedContentForCaldeLix(post_day_session_content=$post_day_session_content, post_part_content=$post_part_content, related_pack_ids=$related_pack_ids)"
}
