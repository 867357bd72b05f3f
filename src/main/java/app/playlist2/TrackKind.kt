package app.playlist2

/** Kind of a stored playlist session: the same Course / Clip / Daily / Moment entries as [contentinfo.ContentKind]. */
typealias TrackKind = contentinfo.ContentKind
