/*
 * A fragment whose whole job is to inflate PlayerOptionsContainerBinding through BaseFragment,
 * with no behaviour of its own.
 */
package org.quasania.android.main.player.options

import databinding.PlayerOptionsContainerBinding

import org.quasania.presentation.features.base.BaseFragment

class PlayerOptionsContainerFragment : BaseFragment<PlayerOptionsContainerBinding>(PlayerOptionsContainerBinding::inflate)
