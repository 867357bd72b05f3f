/*
 * Bundles six content lists for one author into a value object whose equality, hash and text form
 * all read every list. Two results are equal only when each pair of lists is equal by List.equals,
 * so both element order and the elements' own equals decide the outcome, and hashCode reads the
 * same six lists so equal results hash alike.
 */
package course3

import app.image.HashUtils

class AuthorContentResult(
    @JvmField val practiceContent: List<*>,
    @JvmField val theoryContent: List<*>,
    @JvmField val lifeContent: List<*>,
    @JvmField val packs: List<*>,
    @JvmField val theoryConversations: ArrayList<*>,
    @JvmField val lifeConversation: ArrayList<*>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AuthorContentResult) {
            return false
        }
        return practiceContent == other.practiceContent && theoryContent == other.theoryContent &&
            lifeContent == other.lifeContent && packs == other.packs &&
            theoryConversations == other.theoryConversations && lifeConversation == other.lifeConversation
    }

    /**
     * Starts from practiceContent.hashCode() * 31 and passes theoryContent, lifeContent and packs
     * through HashUtils.f with 31 each; the two conversation lists are then added as (hash +
     * theoryConversations.hashCode()) * 31 + lifeConversation.hashCode().
     */
    override fun hashCode(): Int {
        val hash = HashUtils.f(
            HashUtils.f(HashUtils.f(practiceContent.hashCode() * 31, 31, theoryContent), 31, lifeContent),
            31,
            packs,
        )
        val withTheory = ((hash + theoryConversations.hashCode()) * 31)
        return lifeConversation.hashCode() + withTheory
    }

    override fun toString(): String {
        val builder = StringBuilder("AuthorContentResult(practiceContent=").append(practiceContent).append(", theoryContent=")
            .append(theoryContent).append(", lifeContent=")
        HashUtils.appendFields(builder, lifeContent, ", packs=", packs, ", theoryConversations=")
        return builder.append(theoryConversations).append(", lifeConversation=").append(lifeConversation).append(")")
            .toString()
    }
}
