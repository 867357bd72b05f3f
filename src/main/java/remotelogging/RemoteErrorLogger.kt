package remotelogging

/**
 * The remote error log that WafBlockLogger is built with (Koin registers it as wafblock.WafBlockStore,
 * no arguments). Nothing is read from it yet: firewall blocks are written to the app's log.
 */
open class RemoteErrorLogger
