/*
 * Keeps a TraitRenderer and an ActionMapper as private constructor dependencies and declares no
 * methods of its own.
 */
package seldevel.program.mapper

import app.actionmap.ActionMapper
import app.render2.TraitRenderer

internal class ProgramMappers(
    private val traitsMapper: TraitRenderer,
    private val actionsMapper: ActionMapper
)
