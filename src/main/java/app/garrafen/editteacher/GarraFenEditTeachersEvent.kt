package app.garrafen.editteacher

import app.flow3.ComposableContent

/** An event of the edit-teachers screen: a section option picked or a teacher toggled. */
abstract class GarraFenEditTeachersEvent : ComposableContent
