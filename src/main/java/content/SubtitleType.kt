package content

/** How a spotlight carousel entry's subtitle reads: plain text, or a link out of or inside the app. */
enum class SubtitleType {
    Text,
    ExternalLink,
    InternalLink,
}
