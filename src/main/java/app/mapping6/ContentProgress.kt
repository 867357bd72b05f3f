/*
 * Output of ProgressMapper; progressBarPercent holds a fraction, not a percentage.
 */
package app.mapping6

import pack.ContentLabel

public data class ContentProgress(
    public val progressBarText: String,
    public val progressBarPercent: Float,
    public val progressStatus: ContentLabel
)
