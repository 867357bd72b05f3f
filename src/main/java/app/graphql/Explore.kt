/*
 * Holds one explore entry: its GraphQL type name and the widget fields parsed as WidgetFragment.
 */
package app.graphql

import app.fragment.WidgetFragment

data class Explore(
    val __typename: String,
    val widgetFragment: WidgetFragment,
)
