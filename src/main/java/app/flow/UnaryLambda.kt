/*
 * Wraps one of five single-argument actions, chosen by kind, around a state object and a Long.
 * Kind 0 works out a rectangle around a label from two floats packed into packedValue, passes it
 * to F, and then calls drawScope.a. Kind 1 draws with an alpha taken from a state. Kind 2 advances
 * a volume fade one step and writes the new state back to the transitioner. Kind 3 combines an
 * offset with packedValue, stores it and invokes a callback. Any other kind builds a mapped result
 * from the view model's repository and returns it; every other branch returns Unit.
 */
package app.flow

class UnaryLambda : Function1<Any?, Any?> {
    @JvmField val kind: Int
    /**
     * Its meaning depends on kind. Kind 0 packs two floats into it, kind 2 subtracts it from
     * remainingMs as the step length, and the other kinds pass it straight on.
     */
    @JvmField val packedValue: Long
    @JvmField val state: Any?

    constructor(packedValue: Long, state: Any?, kind: Int) {
        this.kind = kind
        this.packedValue = packedValue
        this.state = state
    }

    /**
     * Same fields as the constructor above; only the parameter order differs.
     */
    constructor(state: Any?, packedValue: Long, kind: Int) {
        this.kind = kind
        this.state = state
        this.packedValue = packedValue
    }

    override fun invoke(p1: Any?): Any? {
        val zero = 0.0f
        when (kind) {
            0 -> {
                val paddingValues = state as g0.u1_2
                val drawScope = p1 as z2.h0_2
                // The upper 32 bits hold the label width, the lower 32 bits its height
                val labelWidth = Float.fromBits((packedValue shr 32).toInt())
                // A width of 0, a negative width or NaN fails this test, and the branch then only
                // calls drawScope.a.
                if (labelWidth > 0.0f) {
                    val innerPadding = drawScope.j0(b1_2.a_2)
                    val canvasScope = drawScope.a_2
                    // startPadding is the padding from paddingValues for the current layout
                    // direction, converted by j0, minus innerPadding. It can be negative.
                    val startPadding = drawScope.j0(paddingValues.b(drawScope.layoutDirection)) - innerPadding
                    val two = 2f
                    // Worked case: innerPadding 4, labelWidth 50 and startPadding 12 give right =
                    // 8 + 62 = 70.
                    var right = innerPadding * two + (labelWidth + startPadding)
                    val layoutDirection = drawScope.layoutDirection
                    val switchMap = a1_2.`$SwitchMap$x3$m`
                    val left: Float
                    // For the case mapped to 1, left is measured back from the width held in the
                    // upper 32 bits of canvasScope.g(); width 300 with right 70 gives 230. In
                    // other cases left is startPadding floored at 0, so the example spans 12 to
                    // 70.
                    when (switchMap[layoutDirection.ordinal]) {
                        1 -> left = Float.fromBits((canvasScope.g() shr 32).toInt()) - right
                        else -> left = if (startPadding < 0.0f) 0.0f else startPadding
                    }
                    when (switchMap[drawScope.layoutDirection.ordinal]) {
                        // The same case then sets right to that width minus the floored
                        // startPadding, 288 in the example; other cases keep right as computed
                        // above.
                        1 -> right = Float.fromBits((canvasScope.g() shr 32).toInt()) - (if (!(startPadding < 0.0f)) startPadding else zero)
                        else -> {}
                    }
                    val labelHeight = Float.fromBits((0xffffffffL and packedValue).toInt())
                    // The rectangle is centered on y = 0: a height of 20 gives -10 to 10.
                    val top = -labelHeight / two
                    val bottom = labelHeight / two
                    val drawContext = drawScope.n0()
                    // previousSize is saved before s().e() so that the finally block can hand it
                    // to a0.d0_2.y even if F or drawScope.a throws.
                    val previousSize = drawContext.z()
                    drawContext.s().e()
                    try {
                        (drawContext.b as e00.b_2).F(left, top, right, bottom, 0)
                        drawScope.a()
                    } finally {
                        a0.d0_2.y(drawContext, previousSize)
                    }
                } else {
                    drawScope.a()
                }
                return Unit
            }

            1 -> {
                val alphaState = state as h1.q2_2
                val drawScope = p1 as h2.d_2
                // alphaState.value must be a Number. It is read as a Float and passed with 0 and 1
                // through cy.p_2.c, and the result goes to b0 as the alpha, along with
                // packedValue.
                val alpha = cy.p_2.c((alphaState.value as Number).toFloat(), 0.0f, 1.0f)
                h2.d_2.b0(drawScope, packedValue, 0L, 0L, alpha, null, 118)
                return Unit
            }

            2 -> {
                val transitioner = state as app.fade.BackgroundAudioVolumeTransitioner
                val fadeState = transitioner.state
                val remaining = fadeState.remainingMs
                val volume = fadeState.volume
                // The number of steps left comes from remaining divided by the step length, never
                // below 1. Example: remaining 1000, step 250 and volume 0.8 pass 4.0 to c; if that
                // gives 4, volume drops by 0.2 to 0.6 and 750 remain. With one step left, volume
                // minus volume/1 is 0.
                val stepsRemaining = Math.max(1L, yx.c_2.c(remaining.toFloat() / packedValue))
                var targetVolume = Math.max(0.0f, volume - volume / stepsRemaining)
                val nextRemaining = Math.max(0L, remaining - packedValue)
                timber.log.Timber.d("Fade out to: $targetVolume, remaining: $remaining, stepsRemaining: $stepsRemaining")
                val events = transitioner.events
                events.onNext(audio.VolumeChanged(targetVolume))
                // On the last step, FadeFinished is emitted after VolumeChanged, the disposable
                // (if any) goes to lw.c_2.a, and the stored volume is set to 0.
                if (stepsRemaining <= 1L || nextRemaining <= 0L) {
                    events.onNext(audio.FadeFinished)
                    val disposable = transitioner.disposable
                    if (disposable != null) {
                        lw.c_2.a(disposable)
                    }
                    targetVolume = 0.0f
                }
                // copy keeps the other fields of the state and replaces only volume and
                // remainingMs.
                transitioner.state = transitioner.state.copy(volume = targetVolume, remainingMs = nextRemaining)
                return Unit
            }

            3 -> {
                val offsetState = state as k0.z_2
                // The a field of what p1's d() returns is combined with packedValue by x3.j_2.b;
                // the result is passed to g before c is invoked.
                val offset = x3.j_2.b(((p1 as y.b_2).d() as x3.j_2).a, packedValue)
                offsetState.g(offset)
                offsetState.c.invoke()
                return Unit
            }

            else -> {
                val viewModel = state as auth.AuthenticationViewModel
                val authenticationStateResult = p1 as auth.AuthenticationStateResult
                // Loads from the repository with null and wraps the source with a DelayMapper
                // built from packedValue and 8. Each value is then mapped through a StateMapper
                // around a ResultMapper that holds authenticationStateResult, and that mapped
                // value is returned instead of Unit.
                val source = viewModel.repository.load(null)
                val delayMapper = timing.DelayMapper(packedValue, 8)
                val mapper = p.v0_2(delayMapper)
                val mapped = uw.e_2(source, mapper, 0)
                val resultMapper = mapping.ResultMapper(27, authenticationStateResult)
                val stateMapper = auth.StateMapper(9, resultMapper)
                return mapped.map(stateMapper)
            }
        }
    }
}
