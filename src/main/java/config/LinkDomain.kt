package config

/**
 * Hosts of the app's links. APP and DYNAMIC are matched as regular expressions anywhere in a
 * link's host, PLAYER and ONE_LINK as host prefixes, the UNIVERSAL_* ones as whole hosts.
 */
enum class LinkDomain(val domain: String) {
    APP("app\\.mindful\\.example"),
    DYNAMIC("dynamic\\.([a-z]+\\.)?example"),
    PLAYER("player."),
    ONE_LINK("onelink."),
    UNIVERSAL_NEWS("news.app.example"),
    UNIVERSAL_ALERTS("alerts.app.example"),
    UNIVERSAL_MAIL("mail.app.example"),
}
