package org.quasania.android.main.player.options

import databinding.PlayerOptionsContainerBinding

import org.quasania.presentationFeatures.base.BaseFragment

/**
 * Only inflates its layout; all behaviour comes from BaseFragment.
 */
class PlayerOptionsContainerFragment : BaseFragment<PlayerOptionsContainerBinding>(PlayerOptionsContainerBinding::inflate)
