package app.migration

// The states UpdateManager.observeUpdates maps the remote settings to.

/** A required update exists, but this OS version is too old to install it. */
data object MigrationPending

/** This OS version is older than the one the app prefers. */
data object SystemUpdateAvailable

/** This build is older than the preferred or the critical build: the app is to be updated. */
data object MigrationDone

/** Nothing to update. */
data object MigrationIdle
