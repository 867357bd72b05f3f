/*
 * Runs the card-up-front paywall screen from a CCUpFrontParams argument stored in the fragment's
 * arguments under "PARAMS". Once the view exists, it records the view for the argument's checkout
 * source and marks the paywall as seen. It also forwards purchases to the view model with that
 * source and loads products at most once per view model. It then renders the view model's state.
 * The close button is wired even when no valid argument is found, but none of the view-model work
 * runs in that case.
 */
package org.quasania.android.main.subscription.paywall.ccupfront

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.distinctUntilChanged
import cc.a_2
import databinding.FragmentCcUpFrontBinding
import kotlin.reflect.KClass
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentationFeatures.base.PersistConstructorArgumentFragment
import tracking.ActivityTracker
import upfront.CCUpFrontParams
import upfront.CCUpFrontViewModel

class CCUpFrontFragment :
    PersistConstructorArgumentFragment<FragmentCcUpFrontBinding, CCUpFrontParams>(FragmentCcUpFrontBinding::inflate) {

    private val viewModel: CCUpFrontViewModel by viewModel()

    val tracker: ActivityTracker by inject()

    /**
     * Returns the same view model instance each time, created lazily by Koin on first access.
     */
    fun clearVm(): CCUpFrontViewModel = viewModel

    override fun onPause() {
        super.onPause()
        tracker.onActivityPaused(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the constructor argument persisted in the fragment arguments under "PARAMS".
        val paramsClass: KClass<*> = CCUpFrontParams::class
        // KClass comparison here is exact equality, not a subtype check, so any class not listed
        // by name falls through to the untyped Bundle.get.
        val argument = when (paramsClass) {
            String::class -> arguments?.getString("PARAMS")
            Boolean::class -> arguments?.getBoolean("PARAMS")
            Byte::class -> arguments?.getByte("PARAMS")
            Char::class -> arguments?.getChar("PARAMS")
            Double::class -> arguments?.getDouble("PARAMS")
            Float::class -> arguments?.getFloat("PARAMS")
            Int::class -> arguments?.getInt("PARAMS")
            Long::class -> arguments?.getLong("PARAMS")
            Short::class -> arguments?.getShort("PARAMS")
            Bundle::class -> arguments?.getBundle("PARAMS")
            CharSequence::class -> arguments?.getCharSequence("PARAMS")
            Parcelable::class -> arguments?.getParcelable<Parcelable>("PARAMS")
            BooleanArray::class -> arguments?.getBooleanArray("PARAMS")
            ByteArray::class -> arguments?.getByteArray("PARAMS")
            CharArray::class -> arguments?.getCharArray("PARAMS")
            DoubleArray::class -> arguments?.getDoubleArray("PARAMS")
            FloatArray::class -> arguments?.getFloatArray("PARAMS")
            IntArray::class -> arguments?.getIntArray("PARAMS")
            LongArray::class -> arguments?.getLongArray("PARAMS")
            ShortArray::class -> arguments?.getShortArray("PARAMS")
            else -> arguments?.get("PARAMS")
        }
        // A safe cast, so a missing key, a null bundle or a value of another type all give null
        // and skip the block below.
        val params = argument as? CCUpFrontParams
        if (params != null) {
            with(clearVm()) {
                val checkoutSource = params.checkoutSource
                trackView(checkoutSource)
                // This and the purchases subscription are reassigned every time the view is
                // created, while the view model keeps only the latest handle.
                paywallSeenDisposable = paywallPreferences.setPaywallSeen(true)
                    .subscribe({ }, { it.printStackTrace() })
                purchasesDisposable = billingRepository.purchases
                    .toFlowable(a_2.LATEST)
                    .subscribe({ onPurchase(it, checkoutSource) }, { it.printStackTrace() })
                // The guard lives on the view model, which outlives the view, so recreating the
                // view (for example after rotation) does not fetch the products again.
                if (productsDisposable == null) {
                    productsDisposable = productsRepository.getProducts(null)
                        .m()
                        .subscribe({ onProductsLoaded(it) }, { it.printStackTrace() })
                }
                // Observing with viewLifecycleOwner ties the observer to the view, and
                // distinctUntilChanged skips a render when the new state equals the previous one.
                state.distinctUntilChanged().observe(viewLifecycleOwner) { uiState ->
                    withBinding { it.render(uiState) }
                }
            }
        }
        // Closing finishes the whole hosting activity, not only this fragment.
        withBinding { binding ->
            binding.close.setOnClickListener { requireActivity().finish() }
        }
    }

    companion object {
        /**
         * Each call of the lambda builds a new, argument-less fragment.
         */
        val factory = { CCUpFrontFragment() }

        @JvmStatic
        fun setSelectedBackground(fragment: CCUpFrontFragment, upfront: ConstraintLayout, isSelected: Boolean) {
            upfront.background =
                if (isSelected) ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.background_subscription_ccupfront_selected
                )
                else ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.background_subscription_ccupfront_unselected
                )
        }
    }
}
