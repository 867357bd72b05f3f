/*
 * A sheet header for a track: optional artwork and duration, a title, authors and a content
 * description text.
 */
package app.dispatch3

import header.SheetHeader as PackageVersions
import ui.wrappers2.ResultBase

public data class TrackInfo public constructor(public val artwork: ResultBase?, public val title: String, public val duration: String?, public val authors: List<String>, public val metaContentDescription: String) : PackageVersions()
