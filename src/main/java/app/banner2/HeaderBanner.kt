/*
 * Composes a header row that, when visible is true, shows an animated label for tag with a
 * modifier built from text, then optionally a play icon. The icon's padding comes from the theme's
 * small size. When visible is false, only an empty replace group is emitted. Every path opens
 * exactly one outer group, so the single closing call at the end stays balanced.
 */
package app.banner2

import app.blocks.ModifierBlock
import kotlin.jvm.functions.Function3 as Factory3
import app.helpers.ListFactory
import app.icons.PlayIcon
import app.label.animatedLabel
import app.layout.LayoutHelper
import app.layout.Person
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.ui.typography.CustomDimensions
import app.ui.typography.ShapeDefaults

class HeaderBanner (
        val text: String?,
        val tag: String,
        val visible: Boolean,
        val showSpinner: Boolean,
    ) : Factory3<Person, Composer, Int, Unit> {
        override fun invoke(row: Person, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            // Runs the body unless the composer lets this group be skipped.
            if (composerImpl.shouldExecute((changed and 0b10001) != 0b10000, changed and 1)) {
                if (visible) {
                    composerImpl.startReplaceGroup(-1360581229)
                    val bannerVisible = text != null
                    animatedLabel(
                        ListFactory.conditional(
                            Modifier,
                            bannerVisible,
                            ModifierBlock(text, 16),
                            composer,
                            6,
                        ),
                        tag,
                        null,
                        0L,
                        null,
                        composer,
                        0,
                        28,
                    )
                    if (showSpinner) {
                        composerImpl.startReplaceGroup(-1360276902)
                        PlayIcon(
                            null,
                            null,
                            LayoutHelper.paddingValues(
                                (composerImpl.consume(
                                    ShapeDefaults.defaultShapes,
                                ) as CustomDimensions).smSize,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                            ),
                            null,
                            0L,
                            composer,
                            0,
                            59,
                        )
                    } else {
                        // Each spinner branch opens one group so the endReplaceGroup below always
                        // has a match; dropping this empty group would unbalance the composer.
                        composerImpl.startReplaceGroup(-1367352342)
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    // This uses the same key as the empty spinner branch, and the outer
                    // endReplaceGroup closes it when the banner is hidden.
                    composerImpl.startReplaceGroup(-1367352342)
                }
                composerImpl.endReplaceGroup()
            } else {
                // When skipped, the previously composed label and icon stay in place.
                composerImpl.skipToGroupEnd()
            }
        }
    }
