package app.playlist2

/** Who owns a stored playlist: the same User / Internal / Shared entries as [contentinfo.AccessScope]. */
typealias PlaylistType = contentinfo.AccessScope
