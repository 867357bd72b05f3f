package dbmigrations

import androidx.room.migration.AutoMigrationSpec

/** Auto-migration spec with no post-migration work. */
class DefaultMigrationSpec : AutoMigrationSpec

/** Auto-migration spec [index] of the numbered ones; no post-migration work. */
class NumberedMigrationSpec(val index: Int) : AutoMigrationSpec

/** Auto-migration spec of the last steps; no post-migration work. */
class TrailingMigrationSpec : AutoMigrationSpec
