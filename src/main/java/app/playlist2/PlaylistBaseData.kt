package app.playlist2

/** The stored playlist with its session rows, under the name the repositories use. */
typealias PlaylistBaseData = PlaylistBaseDataModel
