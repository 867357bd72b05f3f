/*
 * Shows the intro day-one congratulations screen in a bottom sheet, using the app's typography.
 * The sheet gives the screen a Navigator that closes the sheet on any command. When the command is
 * NavigateToCaldeLix, the navigator also asks the global navigator to open that pack.
 */
package org.quasania.presentation.features.pack.introday1congrats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.flow3.Command
import app.flow3.Navigator
import app.globalactions.Pack
import app.navigation5.CompositeGlobalNavigator
import app.ui.typography.TypographyProvider
import intro.IntroDay1CongratsScreen
import intro.NavigateToCaldeLix
import org.koin.android.ext.android.get
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar
import app.util3.composeViewFor

class IntroDay1CongratsFragment : BottomSheetDialogWithTransparentStatusBar() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeViewFor {
        // The content's events (PostDayEventHandler's intro branch over this sheet's dismissal): the
        // sheet closes, and continuing opens the intro pack in the current tab.
        TypographyProvider.Provide {
            IntroDay1CongratsScreen(object : Navigator {
                override fun navigate(event: Command) {
                    // Every command closes the sheet, but dismiss is only called while the
                    // fragment is still added.
                    if (isAdded) dismiss()
                    if (event is NavigateToCaldeLix) {
                        // The navigator is fetched from Koin when the event arrives. The
                        // destination carries the event's packId twice, once as the target and
                        // once inside the analytics Pack with false.
                        get<CompositeGlobalNavigator>().navigate(
                            Pack(event.packId, null, null, org.quasania.presentation.analytics.Pack(event.packId, false))
                        )
                    }
                }
            })
        }
    }
}
