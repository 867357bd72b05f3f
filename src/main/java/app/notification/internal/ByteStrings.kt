/*
 * Gathers many unrelated interface implementations into one class whose constructor integer `kind`
 * picks the behaviour of `getValue` and the three tint methods, plus static helpers that build
 * okio ByteStrings and a two-point Path. The tint methods run inside a Compose composition. Each
 * one switches on `kind`, reads the ColorScheme that the composer provides for
 * `Palettes.paletteCache`, picks a color slot from `enabled`, `highlighted` and `flags`, and wraps
 * the color as State through `NodeFactory.createNodeWithFlag`. `getValue` reads measurement flags
 * for kinds 27, 28 and every other kind, and the companion's preset instances use 27, 28 and 29.
 * The media, preference, module and request methods ignore `kind`.
 */
package app.notification.internal

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.fragment.app.CompletionScreenEntityMapper
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.lordalio.Request
import app.bytes.ByteRangeChecks
import okio.ByteString
import app.color.ColorValue
import app.flow3.Command
import app.flow3.Navigator
import app.functions.CommonUtils
import app.hex.HexUtils
import app.measurement.internal.FlagRegistry
import app.measurement.internal.ValueSupplier
import app.module.ModuleLoader
import app.module.ModuleVersionSource
import app.nodes.NodeFactory
import app.onboarding6.OnboardingEffect
import app.request.RequestFactory
import app.request.RequestImpl
import app.request.RequestOptions
import app.request.RequestType
import app.settings5.EventSink
import app.state.StateHolder
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.tasks.TaskHandler
import app.theme.ColorScheme
import app.theme.Palettes
import app.ui.actions2.TintProvider
import app.ui.actions2.hasFlag
import app.view2.PreferenceHelper
import com.google.android.gms.internal.measurement.BooleanFlagSource
import com.google.android.gms.internal.measurement.BooleanFlags
import com.google.android.gms.internal.measurement.FlagBuilder
import com.google.android.gms.internal.measurement.FlagHolder
import com.google.android.gms.internal.measurement.FlagInitializer
import com.google.android.gms.internal.measurement.VersionSelection
import org.quasania.android.R
import java.io.IOException
import ui.iconbutton.tertiaryColors

/**
 * One instance serves every implemented interface at once, and `kind` is its only state. `kind` is
 * fixed at construction and never changes, so a given instance always takes the same branch of
 * each `when`; a `kind` that no branch names falls into that method's `else` branch.
 */
class ByteStrings(@JvmField val kind: Int) :
    AnchorSelector,
    TintProvider,
    EventSink,
    TaskHandler,
    StateHolder,
    PreferenceHelper,
    Navigator,
    ModuleLoader,
    RequestFactory,
    CommonUtils,
    ValueSupplier {

    /**
     * Wall-clock time in milliseconds since the epoch, so the value can jump if the device clock
     * is changed; it is not a monotonic timer.
     */
    override fun nowMillis(): Long = System.currentTimeMillis()

    /**
     * The result's runtime type depends on `kind`: Boolean for 27, String for 28, and Int for any
     * other kind, so callers must cast to match the instance they hold.
     */
    override fun getValue(): Any {
        when (kind) {
            27 -> {
                // The provider value is only cast, and a provider that is not a BooleanFlagSource
                // throws ClassCastException before the flag is read.
                val flagSource = FlagHolder.instance.provider.value as BooleanFlagSource
                val booleanValue = BooleanFlags.flag.get() as Boolean
                return booleanValue
            }
            28 -> {
                // Touches the flag registry and then calls the initializer's supplier, in that
                // order, before the string flag is built and read.
                val flags = FlagRegistry.flags
                FlagInitializer.supplier.get()
                // Builds the string flag keyed `measurement.edpb.events_cached_in_no_data_mode`
                // and returns its current value cast to String.
                return FlagBuilder.builder.stringFlag(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get() as String
            }
            else -> {
                // This branch also serves kind 29, the `measurementInt` preset. Like kind 28, it
                // touches the registry and supplier before building its flag.
                val flags = FlagRegistry.flags
                FlagInitializer.supplier.get()
                // Reads the `measurement.upload.max_conversions_per_day` long flag and narrows it
                // with `toInt`, which keeps only the low 32 bits, so a value above Int.MAX_VALUE
                // would wrap around rather than clamp.
                return (FlagBuilder.builder.longFlag(10000L, 68, "measurement.upload.max_conversions_per_day").get() as Long).toInt()
            }
        }
    }

    /**
     * Ignores the handler for every kind.
     */
    override fun watchFragment(eventHandler: CompletionScreenEntityMapper) {
    }

    /**
     * The cast is the only effect: any Command that is not an OnboardingEffect throws
     * ClassCastException, and an OnboardingEffect is accepted and otherwise ignored.
     */
    override fun onEvent(event: Command) {
        val onboardingEvent = event as OnboardingEffect
    }

    /**
     * Chooses the surface color. In most kinds flag 4 takes precedence once the control is
     * enabled, and disabled controls get a fixed slot without any flag being checked. Each chosen
     * color is wrapped in its own started and ended replace group, so Compose treats a switch
     * between branches as replacing that group.
     */
    override fun surfaceTint(flags: Int, enabled: Boolean, highlighted: Boolean, composer: Composer, changed: Int): State {
        
        when (kind) {
            7 -> {
                // Kind 7 works in this order: disabled gives slot 99; otherwise flag 4 gives slot
                // 41; otherwise slot 36, whether or not flag 1 is set. The two slot-36 paths still
                // use different group keys.
                composer.startReplaceGroup(-1289276750)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(-2044369046)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot99()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 4)) {
                        composer.startReplaceGroup(-2044365507)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                        composer.endReplaceGroup()
                    } else {
                        if (hasFlag(flags, 1)) {
                            composer.startReplaceGroup(-2044362434)
                            color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot36()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-2044360770)
                            color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot36()
                            composer.endReplaceGroup()
                        }
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            9 -> {
                // Kind 9 never looks at `enabled`: flag 4 gives slot 41, and anything else gives
                // slot 36.
                composer.startReplaceGroup(-1905426419)
                val color: Long
                if (hasFlag(flags, 4)) {
                    composer.startReplaceGroup(-1458712744)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1458711111)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot36()
                    composer.endReplaceGroup()
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            10 -> {
                // In kind 10 a disabled control gets a transparent surface. The group for that
                // case is opened and closed before the color is assigned, because no composition
                // local is read on that path.
                composer.startReplaceGroup(1734637161)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(539006900)
                    composer.endReplaceGroup()
                    color = ColorValue.transparent
                } else {
                    if (hasFlag(flags, 4)) {
                        composer.startReplaceGroup(539010036)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(539011669)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot36()
                        composer.endReplaceGroup()
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            11 -> {
                // Kind 11 also ignores `enabled`: flag 4 gives slot 41, and otherwise the surface
                // is transparent.
                composer.startReplaceGroup(1871579956)
                val color: Long
                if (hasFlag(flags, 4)) {
                    composer.startReplaceGroup(-1002951489)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1002950273)
                    composer.endReplaceGroup()
                    color = ColorValue.transparent
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            12 -> {
                // Example for kind 12: when disabled, slot 85 is used whatever the flags. When
                // enabled with flags 4 and 1 both set, slot 41 is used because flag 4 is checked
                // first. When enabled with only flag 1, slot 73 is used, and with neither flag,
                // slot 72.
                composer.startReplaceGroup(-819216648)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(-1288177106)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot85()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 4)) {
                        composer.startReplaceGroup(-1288173629)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                        composer.endReplaceGroup()
                    } else {
                        if (hasFlag(flags, 1)) {
                            composer.startReplaceGroup(-1288170550)
                            color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot73()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1288168692)
                            color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot72()
                            composer.endReplaceGroup()
                        }
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            13 -> {
                // Kind 13 always uses a transparent surface and reads no flags and no color
                // scheme.
                composer.startReplaceGroup(1973234228)
                val color = ColorValue.transparent
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            18 -> {
                // Kind 18 works in this order: disabled gives slot 37; otherwise flag 4 gives slot
                // 41; otherwise slot 34.
                composer.startReplaceGroup(1583245740)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(1080739798)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot37()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 4)) {
                        composer.startReplaceGroup(1080742903)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1080744535)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot34()
                        composer.endReplaceGroup()
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            19 -> {
                // Kind 19 ignores `enabled`. Flag 4 gives slot 41, flag 1 gives slot 39, and
                // anything else gives slot 37, with the checks made in that order.
                composer.startReplaceGroup(1186365507)
                val color: Long
                if (hasFlag(flags, 4)) {
                    composer.startReplaceGroup(1930926606)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 1)) {
                        composer.startReplaceGroup(1930929680)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot39()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1930931373)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot37()
                        composer.endReplaceGroup()
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            1 -> {
                composer.startReplaceGroup(-1345428438)
                // Kind 1 hands the whole decision to `tertiaryColors`. The mask 0x3fe keeps bits 1
                // through 9 of `changed` and clears bit 0 and every bit above 9 before the value
                // is passed on.
                val backgroundColor: State = tertiaryColors.surfaceTint(flags, enabled, highlighted, composer, changed and 0x3fe)
                composer.endReplaceGroup()
                return backgroundColor
            }
            else -> {
                // Kind 0 and every kind without its own branch check flag 4 (slot 41), then flag 2
                // (slot 39), then fall back to slot 37. This branch never reads `enabled`.
                composer.startReplaceGroup(592643895)
                val color: Long
                if (hasFlag(flags, 4)) {
                    composer.startReplaceGroup(-1699859454)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 2)) {
                        composer.startReplaceGroup(-1699856316)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot39()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1699854623)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot37()
                        composer.endReplaceGroup()
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
        }
    }

    /**
     * Ignores `kind` and always returns a new RequestImpl built from exactly the given type and
     * options, which may be null.
     */
    override fun create(type: RequestType, requestOptions: RequestOptions?): Request {
        return RequestImpl(type, requestOptions)
    }

    override fun onReset() {
    }

    override fun onChanged(index: Int, value: Any?) {
    }

    /**
     * Works only for EditTextPreference. Any other Preference makes the cast throw
     * ClassCastException instead of returning a summary.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: EditTextPreference = preference as EditTextPreference
        // An empty or unset text shows the "not set" string; otherwise the stored text is shown.
        val isEmpty = TextUtils.isEmpty(editTextPreference.text)
        return if (isEmpty) editTextPreference.context.getString(R.string.not_set) else editTextPreference.text
    }

    /**
     * Chooses the outline color. Kind 10 is the only branch here that reads `highlighted`, and the
     * order in which the flags are tested differs between kinds, so the same `flags` value can
     * give different slots under different kinds.
     */
    override fun outlineTint(flags: Int, enabled: Boolean, highlighted: Boolean, composer: Composer, changed: Int): State {
        
        when (kind) {
            7 -> {
                // Example for kind 7: when enabled with flags 4 and 2 both set, flag 4 is tested
                // first, so slot 98 is used. With only flag 2, slot 96 is used. With only flag 1,
                // slot 98 is used, and with no flag, slot 97. When disabled, slot 99 is used.
                composer.startReplaceGroup(-1535071436)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(-2029860884)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot99()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 4)) {
                        composer.startReplaceGroup(-2029857335)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot98()
                        composer.endReplaceGroup()
                    } else {
                        if (hasFlag(flags, 2)) {
                            composer.startReplaceGroup(-2029853878)
                            color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot96()
                            composer.endReplaceGroup()
                        } else {
                            if (hasFlag(flags, 1)) {
                                composer.startReplaceGroup(-2029850455)
                                color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot98()
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-2029848501)
                                color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot97()
                                composer.endReplaceGroup()
                            }
                        }
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            9 -> {
                // Kind 9 tests flag 2 before flags 1 and 4. An enabled control with flags 1 and 2
                // therefore gets slot 96, while flag 1 or flag 4 alone gives slot 98.
                composer.startReplaceGroup(-66435893)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(579622851)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot99()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 2)) {
                        composer.startReplaceGroup(579626401)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot96()
                        composer.endReplaceGroup()
                    } else {
                        if (hasFlag(flags, 1)) {
                            composer.startReplaceGroup(579629824)
                            color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot98()
                            composer.endReplaceGroup()
                        } else {
                            if (hasFlag(flags, 4)) {
                                composer.startReplaceGroup(579633280)
                                color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot98()
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(579635234)
                                color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot97()
                                composer.endReplaceGroup()
                            }
                        }
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            10 -> {
                // In kind 10, once enabled, `highlighted` outranks every flag and gives slot 96.
                // The remaining order is flag 2 (slot 96), flag 4 (slot 98), flag 1 (slot 98), and
                // otherwise slot 97.
                composer.startReplaceGroup(308684651)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(293212771)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot99()
                    composer.endReplaceGroup()
                } else {
                    if (highlighted) {
                        composer.startReplaceGroup(293214913)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot96()
                        composer.endReplaceGroup()
                    } else {
                        if (hasFlag(flags, 2)) {
                            composer.startReplaceGroup(293218401)
                            color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot96()
                            composer.endReplaceGroup()
                        } else {
                            if (hasFlag(flags, 4)) {
                                composer.startReplaceGroup(293221888)
                                color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot98()
                                composer.endReplaceGroup()
                            } else {
                                if (hasFlag(flags, 1)) {
                                    composer.startReplaceGroup(293225280)
                                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot98()
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(293227234)
                                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot97()
                                    composer.endReplaceGroup()
                                }
                            }
                        }
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            11 -> {
                // Kind 11 ignores `enabled`. Flag 2 gives slot 84, flag 1 or flag 4 gives slot 87,
                // and no flag gives a transparent outline.
                composer.startReplaceGroup(-2086780686)
                val color: Long
                if (hasFlag(flags, 2)) {
                    composer.startReplaceGroup(353495943)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot84()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 1)) {
                        composer.startReplaceGroup(353499334)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot87()
                        composer.endReplaceGroup()
                    } else {
                        if (hasFlag(flags, 4)) {
                            composer.startReplaceGroup(353502758)
                            color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot87()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(353504253)
                            composer.endReplaceGroup()
                            color = ColorValue.transparent
                        }
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            12 -> {
                // Kind 12 works in this order: disabled gives slot 85; otherwise flag 4 or flag 2
                // gives slot 84; otherwise flag 1 gives slot 87; otherwise slot 85 again.
                composer.startReplaceGroup(354914810)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(1770722608)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot85()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 4)) {
                        composer.startReplaceGroup(1770726095)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot84()
                        composer.endReplaceGroup()
                    } else {
                        if (hasFlag(flags, 2)) {
                            composer.startReplaceGroup(1770729551)
                            color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot84()
                            composer.endReplaceGroup()
                        } else {
                            if (hasFlag(flags, 1)) {
                                composer.startReplaceGroup(1770732942)
                                color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot87()
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1770734864)
                                color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot85()
                                composer.endReplaceGroup()
                            }
                        }
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            13 -> {
                // Unlike the other branches, each side of kind 13 opens its inner group and both
                // share the single `endReplaceGroup` that follows. The disabled side reads the
                // `colorSlot86` state and unwraps its ColorValue, while the enabled side uses slot
                // 85.
                composer.startReplaceGroup(-150974222)
                val backgroundColor: MutableState
                if (!enabled) {
                    composer.startReplaceGroup(-842148320)
                    backgroundColor = NodeFactory.createNodeWithFlag(((composer.consume(Palettes.paletteCache) as ColorScheme).colorSlot86.value as ColorValue).value, composer, false)
                } else {
                    composer.startReplaceGroup(-842063039)
                    val backgroundColor2 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot85()
                    backgroundColor = NodeFactory.createNodeWithFlag(backgroundColor2, composer, false)
                }
                composer.endReplaceGroup()
                return backgroundColor
            }
            18 -> {
                // Kind 18 ignores `enabled`: flag 2 gives slot 59, flag 1 gives slot 73, and
                // anything else gives slot 72.
                composer.startReplaceGroup(-825731990)
                val color: Long
                if (hasFlag(flags, 2)) {
                    composer.startReplaceGroup(1040515325)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot59()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 1)) {
                        composer.startReplaceGroup(1040518652)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot73()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1040520510)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot72()
                        composer.endReplaceGroup()
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            19 -> {
                // Kind 19 and the `else` branch use the same mapping, with flag 2 giving slot 84,
                // flag 1 giving slot 87, and otherwise slot 85. Only their group keys differ.
                composer.startReplaceGroup(-49702203)
                val color: Long
                if (hasFlag(flags, 2)) {
                    composer.startReplaceGroup(-519168870)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot84()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 1)) {
                        composer.startReplaceGroup(-519165479)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot87()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-519163557)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot85()
                        composer.endReplaceGroup()
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            1 -> {
                // Kind 1 always gets a transparent outline, whatever the flags or the enabled
                // state.
                composer.startReplaceGroup(1324113452)
                val color = ColorValue.transparent
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            else -> {
                composer.startReplaceGroup(1623313593)
                val color: Long
                if (hasFlag(flags, 2)) {
                    composer.startReplaceGroup(931242382)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot84()
                    composer.endReplaceGroup()
                } else {
                    if (hasFlag(flags, 1)) {
                        composer.startReplaceGroup(931245773)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot87()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(931247695)
                        color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot85()
                        composer.endReplaceGroup()
                    }
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
        }
    }

    /**
     * Ignored for every kind; the scroll values are neither stored nor forwarded.
     */
    override fun onScrollLimit(dx: Int, dy: Int, position: Int, atLimit: Boolean) {
    }

    override fun onScrollProgress(dx: Int, dy: Int, position: Int, total: Int) {
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // The source must be an AssetFileDescriptor, and any other object throws
        // ClassCastException. Passing the descriptor's start offset and length limits the
        // extractor to that asset's byte range within the underlying file, instead of reading the
        // whole file from offset zero.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * Same as `create` with RequestType.DEFAULT and no options.
     */
    override fun createDefault(): Request {
        return RequestImpl(RequestType.DEFAULT, null)
    }

    /**
     * Tries the remote version first and the locally selected version second, stopping at the
     * first one that is non-zero. A remote hit sets `selection` to -1 and leaves `selectedVersion`
     * untouched, and a local hit sets `selection` to 1.
     */
    override fun selectModule(context: Context, moduleName: String, loader: ModuleVersionSource): VersionSelection {
        val moduleInstallInfo = VersionSelection()
        moduleInstallInfo.remoteVersion = loader.getRemoteVersion(context, moduleName)
        var versionId = moduleInstallInfo.remoteVersion
        if (versionId != 0) {
            moduleInstallInfo.selection = -1
            return moduleInstallInfo
        }
        // The local lookup runs only when the remote version is 0. The third argument is always
        // true here.
        val version = loader.selectVersion(context, moduleName, true)
        moduleInstallInfo.selectedVersion = version
        versionId = moduleInstallInfo.selectedVersion
        if (versionId != 0) {
            moduleInstallInfo.selection = 1
            return moduleInstallInfo
        }
        // When both versions are 0, `selection` is not assigned, so the result keeps whatever
        // VersionSelection starts with.
        return moduleInstallInfo
    }

    /**
     * Chooses the content color. None of these branches reads flags or `highlighted`. Every branch
     * that checks `enabled` uses slot 132 when disabled, so kinds differ only in their enabled
     * color.
     */
    override fun contentTint(flags: Int, enabled: Boolean, highlighted: Boolean, composer: Composer, changed: Int): State {
        
        when (kind) {
            7 -> {
                // Enabled colors by kind: kind 7 uses slot 133; kinds 9, 10, 13 and 19 use slot
                // 131; kind 12 uses slot 129; and `else` uses slot 138.
                composer.startReplaceGroup(591116169)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(576046651)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot132()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(576114138)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot133()
                    composer.endReplaceGroup()
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            9 -> {
                composer.startReplaceGroup(-1071932522)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(-859747570)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot132()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-859680145)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                    composer.endReplaceGroup()
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            10 -> {
                composer.startReplaceGroup(-1280162560)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(1986933092)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot132()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1987000517)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                    composer.endReplaceGroup()
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            11 -> {
                // Kinds 11 and 18 never read `enabled`, so disabled controls keep their normal
                // content color: slot 131 for kind 11 and slot 138 for kind 18.
                composer.startReplaceGroup(-1639892419)
                val color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            12 -> {
                composer.startReplaceGroup(-750709617)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(-495320203)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot132()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-495252840)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot129()
                    composer.endReplaceGroup()
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            13 -> {
                composer.startReplaceGroup(-1449153347)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(1284068487)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot132()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1284135912)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                    composer.endReplaceGroup()
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            18 -> {
                composer.startReplaceGroup(-1140540875)
                val color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot138()
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            19 -> {
                composer.startReplaceGroup(-1697854438)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(449464141)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot132()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(449466028)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                    composer.endReplaceGroup()
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
            1 -> {
                // Kind 1 nests two groups and closes both before returning. It also wraps the
                // color through `ComposeHelpers.rememberUpdated` instead of
                // `NodeFactory.createNodeWithFlag`, as every other branch does.
                composer.startReplaceGroup(1587214913)
                composer.startReplaceGroup(-440761903)
                val backgroundColor: MutableState
                val color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                backgroundColor = ComposeHelpers.rememberUpdated(ColorValue(color), composer)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                return backgroundColor
            }
            else -> {
                composer.startReplaceGroup(-187956850)
                val color: Long
                if (!enabled) {
                    composer.startReplaceGroup(1215005206)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot132()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1215072631)
                    color = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot138()
                    composer.endReplaceGroup()
                }
                return NodeFactory.createNodeWithFlag(color, composer, false)
            }
        }
    }

    /**
     * Same contract as `setExtractorSource`: the source must be an AssetFileDescriptor, and only
     * its offset-and-length slice of the file is handed to the retriever.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    companion object {
        @JvmField
        var sharedInstance: ByteStrings? = null

        @JvmField
        val measurementBool = ByteStrings(27)

        @JvmField
        val measurementString = ByteStrings(28)

        @JvmField
        val measurementInt = ByteStrings(29)

        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Each byte needs two hex digits, so an odd length is rejected with
            // IllegalArgumentException, and the message includes the whole input.
            if (hex.length % 2 != 0) {
                val attrs = "Unexpected hex string: "
                throw IllegalArgumentException((attrs + hex).toString())
            }
            // An empty string gives a zero-length array, and `lastIndex` of -1 skips the loop,
            // returning an empty ByteString.
            val bytes = ByteArray(hex.length / 2)
            val lastIndex = bytes.size - 1
            if (lastIndex >= 0) {
                var index = 0
                // Each byte is built from two hex digits, high nibble first.
                while (true) {
                    // Example: for a four-character input there are two bytes and `lastIndex` is
                    // 1. Index 0 reads characters 0 and 1, and index 1 reads characters 2 and 3.
                    // After that, `next` is 2, which exceeds 1, so the loop stops.
                    val next = index + 1
                    val high = HexUtils.decodeHexDigit(hex[index * 2]) shl 4
                    val low = HexUtils.decodeHexDigit(hex[(index * 2) + 1])
                    // The high digit is shifted left 4 bits before the low digit is added, and
                    // `toByte` keeps the low 8 bits, so sums above 127 are stored as negative
                    // bytes.
                    bytes[index] = (high + low).toByte()
                    if (next > lastIndex) {
                        break
                    }
                    index = next
                }
            }
            return ByteString(bytes)
        }

        @JvmStatic
        fun utf8ByteString(text: String): ByteString {
            // Encodes the text as UTF-8, then stores the original text in the ByteString's `utf8`
            // field next to the encoded bytes.
            val bytes = text.toByteArray(Charsets.UTF_8)
            val byteString = ByteString(bytes)
            byteString.utf8 = text
            return byteString
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun copyToByteString(bytes: ByteArray): ByteString {
            val length = bytes.size
            // With offset 0 and a count equal to the array's size, the range check covers exactly
            // the whole array, so an empty array is also accepted.
            ByteRangeChecks.checkOffsetAndCount(bytes.size, 0, length)
            // `copyOfRange` allocates a new array, so later writes to the caller's array do not
            // change the returned ByteString.
            val data = bytes.copyOfRange(0, length)
            return ByteString(data)
        }
    }
}
