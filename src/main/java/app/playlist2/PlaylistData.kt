package app.playlist2

/** The stored playlist with its bookmark and pin state, under the name the repositories use. */
typealias PlaylistData = PlaylistDataModel
