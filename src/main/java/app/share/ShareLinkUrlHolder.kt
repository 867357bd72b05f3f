/*
 * Holds a resource reader and the host provider whose get() supplies the link host for share URLs.
 */
package app.share

import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.resources2.ResourceReader

class ShareLinkUrlHolder(
    val stringProvider: ResourceReader,
    val dynamicHost: ExperimentProvider
)
