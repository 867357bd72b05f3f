/*
 * Pairs a GraphQL __typename with the ContentFragment parsed for that object.
 */
package app.graphql

import app.fragment.ContentFragment

data class Content(
    val __typename: String,
    val contentFragment: ContentFragment,
)
