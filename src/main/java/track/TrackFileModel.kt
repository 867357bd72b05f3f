package track

/**
 * One downloadable track file, named by the id of the course it belongs to.
 */
data class TrackFileModel(val id: String)
