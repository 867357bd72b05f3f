/*
 * Abstract Parcelable base for bottom sheet navigation parameters, holding the screen source and
 * the bottom sheet source; both are open so subclasses can override them.
 */
package org.quasania.presentationGlobalActionsNavigator

import android.os.Parcelable
import org.quasania.presentationAnalytics.NavigationSource
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

public abstract class BottomSheetNavigationParams(
    public open val navigationSource: NavigationSource,
    public open val bottomSheetSource: BottomSheetNavigationSource,
) : Parcelable
