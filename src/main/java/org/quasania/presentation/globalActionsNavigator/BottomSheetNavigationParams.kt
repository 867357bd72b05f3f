package org.quasania.presentation.globalActionsNavigator

import android.os.Parcelable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

/**
 * Common fields for every bottom sheet navigation target; subclasses are parcelable so they can
 * travel as navigation arguments. Abstract, not sealed: its targets stand in another package
 * (app.screen).
 */
abstract class BottomSheetNavigationParams(
    open val id: String,
    open val dataSource: NavigationSource,
    open val bottomSheetNavigationSource: BottomSheetNavigationSource,
) : Parcelable
