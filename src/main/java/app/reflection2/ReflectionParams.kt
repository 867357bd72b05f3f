/*
 * Holds the two lists that ApplyReflectionParamsUseCase copies into the stored preferences,
 * replacing the previous ones.
 */
package app.reflection2

data class Params(val disabledTeachers: List<*>, val enabledSections: List<*>)
