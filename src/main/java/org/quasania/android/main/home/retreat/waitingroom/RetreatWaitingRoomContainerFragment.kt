/*
 * Hosts the retreat waiting room screen. It starts the view model's observe step with the
 * fragment's context, watches the view model's distinct states and tracks whether any state has
 * been delivered yet. It also holds four fixed title and subtitle pairs for the waiting room
 * pages, and a pager adapter reference that is cleared along with the view.
 */
package org.quasania.android.main.home.retreat.waitingroom

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import databinding.FragmentRetreatWaitingRoomContainerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import retreatwaitingroom.RetreatWaitingRoomPagerAdapter
import retreatwaitingroom.RetreatWaitingRoomViewModel
import retreatwaitingroom.WaitingRoomPage

class RetreatWaitingRoomContainerFragment :
    BaseFragment<FragmentRetreatWaitingRoomContainerBinding>(FragmentRetreatWaitingRoomContainerBinding::inflate) {

    private val viewModel by viewModel<RetreatWaitingRoomViewModel>()
    private var pagerAdapter: RetreatWaitingRoomPagerAdapter? = null

    private var currentPage = 0

    private val pages =
        arrayListOf(
            WaitingRoomPage(
                title = R.string.retreat_waiting_room_title_1,
                subtitle = R.string.retreat_waiting_room_subtitle_1,
            ),
            WaitingRoomPage(
                title = R.string.retreat_waiting_room_title_2,
                subtitle = R.string.retreat_waiting_room_subtitle_2,
            ),
            WaitingRoomPage(
                title = R.string.retreat_waiting_room_title_3,
                subtitle = R.string.retreat_waiting_room_subtitle_3,
            ),
            WaitingRoomPage(
                title = R.string.retreat_waiting_room_title_4,
                subtitle = R.string.retreat_waiting_room_subtitle_4,
            ),
        )

    /**
     * Kept on the fragment, not the view, so it turns false at the first delivered state. It stays
     * false when the view is recreated for the same fragment instance.
     */
    private var firstLoad = true

    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // requireContext throws if the fragment is not attached, and during onViewCreated the
        // fragment is attached.
        viewModel.observe(requireContext())

        viewModel.state
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                {
                    if (firstLoad) {
                        firstLoad = false
                    }
                },
            )
    }
}
