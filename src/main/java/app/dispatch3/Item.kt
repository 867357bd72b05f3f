/*
 * One entry in a PlayerOptionsViewItem list, with its title, type, icon, state and test id.
 */
package app.dispatch3

import executors.FlowableConverter

public data class Item public constructor(public val title: String, public val type: CollectionAdapter, public val icon: FlowableConverter, public val state: ContentLists, public val testId: String)
