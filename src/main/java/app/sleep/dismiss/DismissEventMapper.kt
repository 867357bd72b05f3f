/*
 * Converts between data-layer types and analytics or home-screen types, with the branch chosen by
 * the constructor's mode on every call. In mode 0, toDataModel turns a
 * BelneVioBottomSheetDismissEventDataModel into a BelneVioBottomSheetDismissEventModel and
 * toEntity does the reverse, translating ClosingMethod to BottomSheetClosingMethod and SessionKind
 * to SleepStyle constant by constant and copying every other field as it is. In any other mode,
 * toDataModel turns each HomeItemEntity subtype into its home-screen item type, while toEntity
 * throws. Both methods take and return Any, so the caller must pick a mode that matches the input
 * type and cast the result.
 */
package app.sleep.dismiss

import app.entities.ButtonBar as ButtonBarSource
import app.entities.Carousel as CarouselSource
import app.di9.CallToAction
import app.entities.Collection2 as Collection2Source
import app.di9.DownloadsItem
import app.entities.HomeItemEntity
import app.entities.ImageItem as ImageItemSource
import app.di9.PinnedItemsItem
import app.di9.PlaylistItem
import app.entities.ShareItem as ShareItemSource
import app.entities.SpotlightCarouselItem as SpotlightCarouselItemSource
import app.entities.TopAgendaItem as TopAgendaItemSource
import app.entities.UpNextItem as UpNextItemSource
import app.home.items.BarItem
import app.home.items.ButtonBar
import app.home.items.CTA
import app.home.items.Carousel
import app.home.items.CarouselItem
import app.home.items.Collection2
import app.home.items.CollectionSubtype
import app.home.items.Downloads
import app.home.items.HomeTab
import app.home.items.ImageItem
import app.home.items.PinnedItem
import app.home.items.PlaylistItem2
import app.home.items.ShareItem
import app.home.items.SpotlightCarouselItem
import app.home.items.TopAgendaItem
import app.home.items.UpNextItem
import app.mapping5.DataMapper
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.sleep.model.BelneVioBottomSheetDismissEventModel
import org.quasania.android.analytics.events.SleepStyle

/**
 * mode is fixed at construction and read by both methods, so one instance handles a single family
 * of types: 0 for dismiss events, and any other value, for example 1 or -1, for home items.
 */
class DismissEventMapper(val mode: Int) : DataMapper {
    /**
     * The result is typed Any: mode 0 yields a BelneVioBottomSheetDismissEventModel, other modes
     * one of the home item classes below, which the caller must cast to use.
     */
    override fun toDataModel(entity: Any): Any {
        return when (mode) {
            0 -> {
                // Mode 0 accepts only a BelneVioBottomSheetDismissEventDataModel; any other
                // type makes this cast throw.
                entity as BelneVioBottomSheetDismissEventDataModel

                // Used as a value, this when must cover every ClosingMethod constant and null, so
                // adding a constant breaks the build until it is mapped here; null passes through
                // as null, and TapToClose, for example, becomes
                // BottomSheetClosingMethod.TapToClose.
                val closingMethod = when (entity.closingMethod) {
                    ClosingMethod.SlideToClose -> BottomSheetClosingMethod.SlideToClose
                    ClosingMethod.SlideToResume -> BottomSheetClosingMethod.SlideToResume
                    ClosingMethod.TapToClose -> BottomSheetClosingMethod.TapToClose
                    ClosingMethod.AppForceClose -> BottomSheetClosingMethod.AppForceClose
                    ClosingMethod.PlayerStart -> BottomSheetClosingMethod.PlayerStart
                    ClosingMethod.PlayerResume -> BottomSheetClosingMethod.PlayerResume
                    ClosingMethod.PlayerRestart -> BottomSheetClosingMethod.PlayerRestart
                    null -> null
                }

                // sleepStyle is non-null on both sides, so there is no null branch; Talk maps to
                // Talk and Meditation to Meditation, and a new SessionKind constant must be added
                // here before this compiles.
                val sleepStyle: SleepStyle = when (entity.sleepStyle) {
                    SessionKind.Talk -> SleepStyle.Talk
                    SessionKind.Meditation -> SleepStyle.Meditation
                }


                // Apart from the two converted enums, every field is copied by name unchanged, so
                // nullable values such as durationInSeconds or hash stay null,
                // backgroundSoundVolume keeps its Float value with no range check, and
                // disabledTeacherNames is passed as it is, an empty list included.
                BelneVioBottomSheetDismissEventModel(
                    closingMethod = closingMethod,
                    isBackgroundSoundEnabled = entity.isBackgroundSoundEnabled,
                    isBackgroundSoundStateChange = entity.isBackgroundSoundStateChange,
                    backgroundSoundName = entity.backgroundSoundName,
                    isBackgroundSoundNameChange = entity.isBackgroundSoundNameChange,
                    backgroundSoundVolume = entity.backgroundSoundVolume,
                    isBackgroundSoundVolumeChange = entity.isBackgroundSoundVolumeChange,
                    durationInSeconds = entity.durationInSeconds,
                    isDurationChange = entity.isDurationChange,
                    isEldaViaEnabled = entity.isEldaViaEnabled,
                    isEldaViaStateChange = entity.isEldaViaStateChange,
                    hash = entity.hash,
                    isCountdownEnabled = entity.isCountdownEnabled,
                    countdownDurationInSeconds = entity.countdownDurationInSeconds,
                    isCountdownStateChanged = entity.isCountdownStateChanged,
                    isCountdownDurationChanged = entity.isCountdownDurationChanged,
                    startingBellSound = entity.startingBellSound,
                    eldaViaSound = entity.eldaViaSound,
                    isStartingBellSoundChanged = entity.isStartingBellSoundChanged,
                    isEldaViaSoundChanged = entity.isEldaViaSoundChanged,
                    isHideNextTimeEnabled = entity.isHideNextTimeEnabled,
                    isHideNextTimeChanged = entity.isHideNextTimeChanged,
                    isRestartRequired = entity.isRestartRequired,
                    isCustomDuration = entity.isCustomDuration,
                    packName = entity.packName,
                    packId = entity.packId,
                    name = entity.name,
                    disabledTeacherNames = entity.disabledTeacherNames,
                    isShuffleClicked = entity.isShuffleClicked,
                    timerDurationInMinutes = entity.timerDurationInMinutes,
                    sleepStyle = sleepStyle,
                )


            }

            else -> {
                // The cast throws ClassCastException for input that is not a HomeItemEntity, and
                // used as a value this when needs a branch for every subtype, so a new one has to
                // be mapped here. Every branch copies id, title, position and typeTag, and
                // converts tab by constant name through HomeTab.valueOf, which throws
                // IllegalArgumentException when the source tab's name has no HomeTab constant. For
                // Collection2, a null subtype stays null because of let, and only a non-null one
                // goes through the name match.
                when (val entity = entity as HomeItemEntity) {
                    is CarouselSource -> Carousel(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag,
                        subtitle = entity.subtitle,
                        items = entity.items.map {
                            // Carousel items are mapped one to one with map, keeping order, so
                            // three source items give three CarouselItem values and an empty list
                            // gives an empty one; Carousel also keeps subtitle and
                            // isHidingProgress from the parent.
                            CarouselItem(
                                id = it.id,
                                caption = it.caption,
                                subtitle = it.subtitle,
                                presented_on = it.presented_on,
                                title = it.title,
                                link = it.link,
                                image_url = it.image_url
                            )
                        },
                        isHidingProgress = entity.isHidingProgress
                    )

                    is SpotlightCarouselItemSource -> SpotlightCarouselItem(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag,
                        items = entity.items.map {
                            // Spotlight items use the same CarouselItem conversion as regular
                            // carousels, but this branch passes no subtitle or isHidingProgress to
                            // SpotlightCarouselItem.
                            CarouselItem(
                                id = it.id,
                                caption = it.caption,
                                subtitle = it.subtitle,
                                presented_on = it.presented_on,
                                title = it.title,
                                link = it.link,
                                image_url = it.image_url
                            )
                        }

                    )

                    is Collection2Source -> Collection2(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag,
                        isActive = entity.isActive,
                        subtitle = entity.subtitle,
                        collectionId = entity.collectionId,
                        // Matched by name ignoring case; unknown names fall back to None
                        subtype = entity.subtype?.let { subtype ->
                            CollectionSubtype.entries.firstOrNull { it.name.equals(subtype.name, ignoreCase = true) }
                                ?: CollectionSubtype.None
                        }

                    )


                    is ImageItemSource -> ImageItem(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag,
                        image_url = entity.image_url,
                        image_tablet_url = entity.image_tablet_url,
                        deepLink = entity.deepLink
                    )

                    is ButtonBarSource -> ButtonBar(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag,
                        isActive = entity.isActive,
                        barItems = entity.barItems.map {
                            // Each bar item becomes a BarItem carrying only id, deeplink and
                            // label, in source order; the ButtonBar itself also keeps the parent's
                            // isActive flag.
                            BarItem(
                                id = it.id,
                                deeplink = it.deeplink,
                                label = it.label
                            )
                        }
                    )

                    is CallToAction -> CTA(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag
                    )

                    is UpNextItemSource -> UpNextItem(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag
                    )

                    is DownloadsItem -> Downloads(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag
                    )

                    is TopAgendaItemSource -> TopAgendaItem(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag
                    )

                    is ShareItemSource -> ShareItem(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag,
                        subtitle = entity.subtitle,
                        imageUrl = entity.imageUrl,
                        backgroundImageLightUrl = entity.backgroundImageLightUrl,
                        backgroundImageDarkUrl = entity.backgroundImageDarkUrl,
                        ctaText = entity.ctaText
                    )

                    is PlaylistItem -> PlaylistItem2(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag,
                        isActive = entity.isActive,
                        hash = entity.hash,
                    )

                    is PinnedItemsItem -> PinnedItem(
                        id = entity.id,
                        title = entity.title,
                        position = entity.position,
                        tab = HomeTab.valueOf(entity.tab.name),
                        typeTag = entity.typeTag,
                     )
                }
            }
        }
    }

    /**
     * Only mode 0 has a reverse mapping; home items cannot be turned back into entities, so any
     * other mode throws UnsupportedOperationException before model is looked at.
     */
    override fun toEntity(model: Any): Any {
        return when (mode) {
            0 -> {
                // Throws ClassCastException for any other type; after this statement model is
                // smart-cast, so its fields can be read directly below.
                model as BelneVioBottomSheetDismissEventModel

                // Inverse of the table in toDataModel, constant for constant, so a value mapped
                // there and back comes out as the same ClosingMethod, with null again staying
                // null; this when must stay exhaustive too.
                val closingMethod = when (model.closingMethod) {
                    BottomSheetClosingMethod.SlideToClose -> ClosingMethod.SlideToClose
                    BottomSheetClosingMethod.SlideToResume -> ClosingMethod.SlideToResume
                    BottomSheetClosingMethod.TapToClose -> ClosingMethod.TapToClose
                    BottomSheetClosingMethod.AppForceClose -> ClosingMethod.AppForceClose
                    BottomSheetClosingMethod.PlayerStart -> ClosingMethod.PlayerStart
                    BottomSheetClosingMethod.PlayerResume -> ClosingMethod.PlayerResume
                    BottomSheetClosingMethod.PlayerRestart -> ClosingMethod.PlayerRestart
                    null -> null
                }

                // Inverse of the SessionKind mapping in toDataModel; with no else branch, a new
                // SleepStyle constant must be mapped here before this compiles.
                val sleepStyle: SessionKind = when (model.sleepStyle) {
                    SleepStyle.Talk -> SessionKind.Talk
                    SleepStyle.Meditation -> SessionKind.Meditation
                }


                // Arguments are positional and the inline comments are only labels, so their order
                // must match the BelneVioBottomSheetDismissEventDataModel constructor exactly;
                // swapping two neighbouring lines of the same type, such as isDurationChange and
                // isEldaViaEnabled, would still compile and silently exchange their values.
                BelneVioBottomSheetDismissEventDataModel(
                    /* closingMethod = */ closingMethod,
                    /* isBackgroundSoundEnabled = */ model.isBackgroundSoundEnabled,
                    /* isBackgroundSoundStateChange = */ model.isBackgroundSoundStateChange,
                    /* backgroundSoundName = */ model.backgroundSoundName,
                    /* isBackgroundSoundNameChange = */ model.isBackgroundSoundNameChange,
                    /* backgroundSoundVolume = */ model.backgroundSoundVolume,
                    /* isBackgroundSoundVolumeChange = */ model.isBackgroundSoundVolumeChange,
                    /* durationInSeconds = */ model.durationInSeconds,
                    /* isDurationChange = */ model.isDurationChange,
                    /* isEldaViaEnabled = */ model.isEldaViaEnabled,
                    /* isEldaViaStateChange = */ model.isEldaViaStateChange,
                    /* hash = */ model.hash,
                    /* isCountdownEnabled = */ model.isCountdownEnabled,
                    /* countdownDurationInSeconds = */ model.countdownDurationInSeconds,
                    /* isCountdownStateChanged = */ model.isCountdownStateChanged,
                    /* isCountdownDurationChanged = */ model.isCountdownDurationChanged,
                    /* startingBellSound = */ model.startingBellSound,
                    /* eldaViaSound = */ model.eldaViaSound,
                    /* isStartingBellSoundChanged = */ model.isStartingBellSoundChanged,
                    /* isEldaViaSoundChanged = */ model.isEldaViaSoundChanged,
                    /* isHideNextTimeEnabled = */ model.isHideNextTimeEnabled,
                    /* isHideNextTimeChanged = */ model.isHideNextTimeChanged,
                    /* isRestartRequired = */ model.isRestartRequired,
                    /* isCustomDuration = */ model.isCustomDuration,
                    /* packName = */ model.packName,
                    /* packId = */ model.packId,
                    /* name = */ model.name,
                    /* disabledTeacherNames = */ model.disabledTeacherNames,
                    /* isShuffleClicked = */ model.isShuffleClicked,
                    /* timerDurationInMinutes = */ model.timerDurationInMinutes,
                    /* sleepStyle = */ sleepStyle,
                )


            }

            else -> throw UnsupportedOperationException("This operation is not supported")
        }
    }

}
