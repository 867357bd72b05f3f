/*
 * Wraps a PracticeRepository, exposed as trackBuilder, in its own holder type.
 */
package app.tracking

import app.practice.PracticeRepository

class TrackBuilderHolder(
    val trackBuilder: PracticeRepository
)
