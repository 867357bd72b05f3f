/*
 * Returns a value chosen by the kind fixed at construction. Most low kinds give Unit, and kinds 13
 * and 14 give null after reading a field. Kind 16 gives a window-extensions backend picked by
 * vendor API level. Kinds 17 upward give results built from xf enum values paired with their
 * string names.
 */
package app.content7

class ProviderFactory(
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind above 28 or below 0 falls through to the final else branch.
        when (kind) {
            // Kinds 0 to 12 and kind 15 all return Unit and do nothing else.
            0 -> return Unit
            1 -> return Unit
            2 -> return Unit
            3 -> return Unit
            4 -> return Unit
            5 -> return Unit
            6 -> return Unit
            7 -> return Unit
            8 -> return Unit
            9 -> return Unit
            10 -> return Unit
            11 -> return Unit
            12 -> return Unit
            13 -> {
                // The field is read and then discarded. Kinds 13 and 14 both return null.
                x1.f_2.a
                return null
            }
            14 -> {
                x1.h_2.a
                return null
            }
            15 -> return Unit
            16 -> {
                return try {
                    val classLoader = xc.g_2::class.java.classLoader
                    // A null class loader leaves componentProvider null, so this branch returns
                    // null. ry.b_2(classLoader, 3) is built here and then called again separately
                    // below.
                    val componentProvider = if (classLoader != null) xc.e_2(classLoader, ry.b_2(classLoader, 3)) else null
                    val extensionsComponent = componentProvider?.a()
                    if (extensionsComponent != null) {
                        val factory = ry.b_2(classLoader, 3)
                        // The backend is chosen by the vendor API level of the window extensions
                        val vendorApiLevel = wc.f_2.a()
                        // The thresholds are checked from the top down. Level 9 or more picks
                        // zc.f_2, 6 to 8 picks zc.e_2, 2 to 5 picks zc.d_2, exactly 1 picks
                        // zc.c_2, and 0 or below picks zc.a(). For example, level 7 gives zc.e_2.
                        when {
                            vendorApiLevel >= 9 -> zc.f_2(
                                extensionsComponent,
                                factory
                            )

                            vendorApiLevel >= 6 -> zc.e_2(
                                extensionsComponent,
                                factory
                            )

                            vendorApiLevel >= 2 -> zc.d_2(
                                extensionsComponent,
                                factory
                            )

                            vendorApiLevel == 1 -> zc.c_2(
                                extensionsComponent,
                                factory
                            )

                            else -> zc.a()
                        }
                    } else null
                } catch (e: Throwable) {
                    // Any Throwable raised during the lookup, errors included, becomes a null
                    // result.
                    null
                }
            }
            // Each of these calls passes the qualified name, the enum values, their string names
            // in order, and an all-null array with the same length as the names.
            17 -> return q10.d1_2.e(
                "com.algolia.client.model.search.AdvancedSyntaxFeatures",
                xf.b_2.values(), arrayOf("exactPhrase", "excludeWords"), arrayOf(null, null)
            )
            18 -> return q10.d1_2.e(
                "com.algolia.client.model.search.AlternativesAsExact",
                xf.d_2.values(),
                arrayOf("ignorePlurals", "singleWordSynonym", "multiWordsSynonym", "ignoreConjugations"),
                arrayOf(null, null, null, null)
            )
            19 -> return q10.d_2(xf.y4_2.a, 0)
            20 -> return q10.d1_2.e(
                "com.algolia.client.model.search.AroundRadiusAll",
                xf.s_2.values(), arrayOf("all"), arrayOf(null)
            )
            21 -> return q10.d_2(q10.s1.a, 0)
            // Kinds 22 and 23 share one identical result.
            22, 23 -> return q10.d_2(wf.n0_2(6), 0)
            24 -> return q10.d_2(xf.k0_2.a, 0)
            25 -> return q10.d1_2.e(
                "com.algolia.client.model.search.BooleanString",
                xf.r0_2.values(), arrayOf("true", "false"), arrayOf(null, null)
            )
            // This kind uses the companion serializer of xf.w0_2, while kind 28 builds its result
            // from xf.w0_2.values() directly.
            26 -> return xf.w0_2.Companion.serializer()
            27 -> return q10.d_2(xf.c2_2.a, 0)
            28 -> return q10.d1_2.e(
                "com.algolia.client.model.search.CategoryPredictionBin",
                xf.w0_2.values(), arrayOf("certain", "very high", "high", "low", "very low"),
                arrayOf(null, null, null, null, null)
            )
            else -> return q10.d1_2.e(
                "com.algolia.client.model.search.ExactOnSingleWordQuery",
                xf.g1_2.values(), arrayOf("attribute", "none", "word"), arrayOf(null, null, null)
            )
        }
    }
}
