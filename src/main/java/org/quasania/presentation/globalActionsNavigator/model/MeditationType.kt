package org.quasania.presentation.globalActionsNavigator.model

import android.os.Parcelable

/**
 * Parcelable so each meditation type can be passed in bundles and navigation arguments.
 * Abstract rather than sealed: its cases live in other packages (app.meditation.types ...).
 */
abstract class MeditationType : Parcelable
