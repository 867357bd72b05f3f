/*
 * Holds one of two renderings, chosen by kind, and runs it when invoked with three arguments,
 * always returning Unit. Kind 0 comes from the first constructor. It casts the arguments to a
 * modifier, a composer and an Int change mask, builds a box weighted by weight, and shows the
 * content lambda in a color picked from colors by flag. Kind 1 comes from the second constructor
 * and takes a scope in place of the modifier. Only when flag is set does it show the subtitle as a
 * clickable label, followed by a divider that is given the stored weight. All fields are fixed at
 * construction and read only by invoke.
 */
package app.flow

/**
 * Parameters and result are all Any?, so invoke casts each argument for its kind, and an argument
 * of the wrong type throws at the cast.
 */
class ContentLambda : wx.l<Any?, Any?, Any?, Any?> {
    /**
     * Each constructor sets this to 0 or 1; invoke treats any value other than 0 like 1.
     */
    @JvmField val kind: Int
    @JvmField val weight: Float
    /**
     * Kind 0 keeps colors here and casts it back to z_2; kind 1 keeps the label String, which may
     * be null.
     */
    @JvmField val source: Any?
    @JvmField val flag: Boolean
    /**
     * Kind 0 keeps the content lambda here; kind 1 keeps the subtitle String.
     */
    @JvmField val content: Any?

    constructor(weight: Float, colors: z_2?, flag: Boolean, content: Function2<*, *, *>?) {
        kind = 0
        this.weight = weight
        source = colors
        this.flag = flag
        this.content = content
    }

    constructor(flag: Boolean, label: String?, subtitle: String?, weight: Float) {
        kind = 1
        this.flag = flag
        source = label
        content = subtitle
        this.weight = weight
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val colors = source as z_2
                val labelContent = content as Function2<*, *, *>
                val modifier = p1 as y1.r_2
                val composer = p2 as h1.n_2
                var changed = p3 as Int
                // Only when bits 1 and 2 of changed are both clear is f asked about the modifier;
                // it ORs in 4 if f returns true, else 2. Example: changed 0 with f true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as h1.i0_2).f(modifier)) 4 else 2
                }
                // Masks bits 0, 1 and 4 (0x13 is 19); the result is false only when bits 1 and 4
                // are set and bit 0 is clear, so 18 or 26 gives false and 4 gives true.
                val shouldExecute = (changed and 0x13) != 18
                val composerImpl = composer as h1.i0_2
                // Everything in this block runs only when O returns true for the low bit and
                // shouldExecute; otherwise R is the only call.
                if (composerImpl.O(changed and 1, shouldExecute)) {
                    val boxModifier = c2.h_2.a(modifier, weight)
                    val measurePolicy = g0.p_2.d(y1.c_2.a, false)
                    val compositeKeyHash = h1.h_2.s(composer)
                    val localMap = composerImpl.l()
                    val materialized = y1.a.c(composer, boxModifier)
                    val factory = z2.g_2.b
                    composerImpl.c0()
                    // S decides between passing the factory to k and calling m0; the H calls that
                    // follow pair the policy, the local map and the materialized modifier with the
                    // g, f and d entries of z2.g_2.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.m0()
                    }
                    h1.h_2.H(composer, measurePolicy, z2.g_2.g)
                    h1.h_2.H(composer, localMap, z2.g_2.f)
                    val setCompositeKeyHash = z2.g_2.j
                    // t runs when S is set or L() differs from the hash read earlier, so an
                    // unchanged hash with S clear skips it.
                    if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                        a0.d0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    h1.h_2.H(composer, materialized, z2.g_2.d)
                    composerImpl.Y(264799724)
                    // flag picks t when true and u when false; the pick is wrapped in f2.u_2 and
                    // handed to F, and the label color is read back from the value it returns.
                    val targetColor = if (flag) colors.t else colors.u
                    val animatedColor = h1.h_2.F(f2.u_2(targetColor), composerImpl)
                    // p(false) follows Y around the color lookup only; p(true) comes after the
                    // label call, so the label must stay between them.
                    composerImpl.p(false)
                    val labelColor = (animatedColor.value as f2.u_2).a
                    val localTypography = o3_2.b
                    z2_2.b(labelColor, (composerImpl.j(localTypography) as n3_2).g, labelContent, composer, 0, 4)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }

            else -> {
                val label = source as String?
                val subtitle = content as String?
                val scope = p1 as g0.c2_2
                val composer = p2 as h1.n_2
                var changed = p3 as Int
                // Same mask steps as kind 0, except that f is asked about the scope.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as h1.i0_2).f(scope)) 4 else 2
                }
                val shouldExecute = (changed and 0x13) != 18
                val composerImpl = composer as h1.i0_2
                if (composerImpl.O(changed and 1, shouldExecute)) {
                    // With flag false nothing is shown: only Y with a different number runs, then
                    // p(false).
                    if (flag) {
                        composerImpl.Y(1386183104)
                        // A null label makes enabled false; the label is still passed to
                        // ClickAction together with 15.
                        val enabled = label != null
                        val onClick = actions.ClickAction(label, 15)
                        val modifier = y1.o_2.b
                        app.loading.LoadingComponents.Label(
                            modifiers.AnimatedLabelHelper.clickable(modifier, enabled, onClick, composer, 6),
                            subtitle, null, 0L, null, composer, 0, 28
                        )
                        val localDimensions = app.ui.typography.CustomDimensions.local
                        val thickness = (composerImpl.j(localDimensions) as theme.Dimensions).thickness
                        // The row modifier comes from scope.a with 1.0f and false, then fillRow;
                        // startPadding from the same Dimensions lookup is the first argument to
                        // g0.c_2.f.
                        val rowModifier = modifiers.AnimatedLabelHelper.fillRow(scope.a(modifier, 1.0f, false))
                        val padding = g0.c_2.f((composerImpl.j(localDimensions) as theme.Dimensions).startPadding, 0.0f, 0.0f, 0.0f, 14)
                        // The stored weight is the fifth argument to Divider, next to the
                        // thickness.
                        app.loading.LoadingComponents.Divider(rowModifier, 0L, 0L, 0, weight, thickness, 0L, padding, composer, 0, 78)
                    } else {
                        composerImpl.Y(1376239079)
                    }
                    // Runs on both flag paths, after either Y call.
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
    }
}
