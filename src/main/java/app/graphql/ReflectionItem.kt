/*
 * Pairs a reflection's GraphQL __typename with its ReflectionFragment fields; toString labels the
 * pair Item.
 */
package app.graphql

import app.fragment.ReflectionFragment

data class ReflectionItem(
    val __typename: String,
    val reflectionFragment: ReflectionFragment
) {
    override fun toString(): String {
        return "Item(__typename=$__typename, reflectionFragment=$reflectionFragment)"
    }
}
