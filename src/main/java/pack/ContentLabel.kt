package pack

/** Progress of a pack or playlist through its sessions. */
enum class ContentLabel {
    NotStarted,
    InProgress,
    Finished,
}
