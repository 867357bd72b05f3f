/*
 * Wraps a ContentSearchEntity to give it value equality over ten of its fields. It compares pack
 * through isEquivalentTo and compares the other fields directly. hashCode folds the same fields
 * with multiplier 31, expanding pack into its attributes, settings and extras.
 */
package di.factories

class StyledRun(val state: ContentSearchEntity) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyledRun) return false
        // This local shadows the parameter; once the type check has passed, it names the other
        // run's state.
        val other = other.state
        // isLive and isHidden are compared by reference with ===, while hashCode uses their
        // hashCode values.
        return state.context == other.context &&
                state.pack.isEquivalentTo(other.pack) &&
                state.title == other.title &&
                state.startOffset == other.startOffset &&
                state.endOffset == other.endOffset &&
                state.flags == other.flags &&
                state.label == other.label &&
                state.isLive === other.isLive &&
                state.isHidden === other.isHidden &&
                state.rank == other.rank
    }

    /**
     * Keeps the field order of equals: context first, then the pack hash, then title through rank.
     */
    override fun hashCode(): Int {
        var result = state.context.hashCode()
        // Only part of the pack's attributes take part in the hash, matching isEquivalentTo.
        val attributes = state.pack.attributes
        // Each following step multiplies by 31 and adds the next part, and null parts add 0. For
        // example, with a size hash of 2 and a weight of 400, the first two steps give 31 * 2 +
        // 400 = 462.
        var packHash = attributes.size.hashCode()
        packHash = 31 * packHash + (attributes.weight?.value ?: 0)
        packHash = 31 * packHash + (attributes.variant?.value?.hashCode() ?: 0)
        packHash = 31 * packHash + (attributes.mode?.value?.hashCode() ?: 0)
        packHash = 31 * packHash + (attributes.family?.hashCode() ?: 0)
        packHash = 31 * packHash + (attributes.tag?.hashCode() ?: 0)
        packHash = 31 * packHash + attributes.spacing.hashCode()
        packHash = 31 * packHash + (attributes.shift?.value?.hashCode() ?: 0)
        packHash = 31 * packHash + (attributes.transform?.hashCode() ?: 0)
        packHash = 31 * packHash + (attributes.locales?.items?.hashCode() ?: 0)
        packHash = 31 * packHash + attributes.background.hashCode()
        packHash = 31 * packHash + (attributes.shadow?.hashCode() ?: 0)
        packHash = 31 * packHash + state.pack.settings.hashCode()
        packHash = 31 * packHash + (state.pack.extras?.hashCode() ?: 0)
        result = 31 * result + packHash
        result = 31 * result + state.title.hashCode()
        result = 31 * result + state.startOffset.hashCode()
        result = 31 * result + state.endOffset.hashCode()
        // flags is added as it is because an Int's hash is its own value.
        result = 31 * result + state.flags
        result = 31 * result + state.label.hashCode()
        result = 31 * result + state.isLive.hashCode()
        result = 31 * result + state.isHidden.hashCode()
        result = 31 * result + state.rank.hashCode()
        return result
    }
}
