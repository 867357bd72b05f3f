/*
 * Gathers the Koin modules that make up the app's object graph. Each entry is a top-level module
 * value imported from its feature package, so a feature's definitions reach Koin through this
 * object only if its module is listed in one of the two lists.
 */
package appmodules

import app.auth3.signInModule
import app.signin.createAccountModule
import app.gallevan.ui.galleVanModule
import brilanex.brilaNexModule
import app.paywall.countdownSettingsModule
import eldavia.settings.eldaViaSettingsModule
import app.zenlelor.edit.zenleLorEditTeachersModule
import app.garrafen.editteacher.garraFenEditTeachersModule
import app.cache.koin.dataCacheModule
import app.compose.host.uiModule
import app.content2.contentModule
import app.download.downloadsModule
import app.home.homeModule
import app.library2.libraryModule
import app.source.renameModule
import playlist.dialog.newPlaylistModule
import app.profile.profileModule
import app.profile3.sideMenuModule
import app.deeplink.deepLinkModule
import app.explore.exploreModule
import app.search3.searchModule
import app.localsettings2.localSettingsModule
import app.navigation5.navigationModule
import app.network3.dataApiModule
import app.progress.progressModule
import app.reflection2.reflectionModule
import app.analytics2.playerAnalyticsModule
import app.experiment.experimentModule
import app.playback.prepare.playbackPrepareModule
import app.player.di.playbackModule
import app.player.di.playerServiceModule
import app.player.di.playerStartModule
import app.player.di.sleepTimerModule
import app.player.di.playerScreensModule
import app.quote3.quotesModule
import app.qa.modules.analyticsModule
import app.qa.modules.noOpSeldevelModule
import app.remotesettings.mapping.remoteSettingsModule
import org.koin.core.module.Module
import app.support4.contactSupportModule
import app.faq.faqModule
import app.quavevia.pinnedWidgetsModule
import org.quasania.android.activity.mainActivityModule
import org.quasania.android.cache.db.databaseModule
import app.threading.threadingModule
import org.quasania.android.notifications.local.localNotificationsModule
import reminders.options.remindersModule
import app.agenda.agendaModule
import app.dalrevio.notificationSettingsModule
import app.settings2.quotesSettingsModule
import app.notifications.settings.momentSettingsModule
import app.emailpreferences.emailPreferencesModule
import app.resetcontent.confirmation.resetContentModule
import app.interlude.interludeModule
import app.presentation.backgroundaudio.backgroundAudioSettingsModule
import org.quasania.android.notifications.remote.remoteNotificationsModule
import org.quasania.android.analytics.appindex.appIndexingModule
import org.quasania.android.main.menu.account.accountModule
import app.addtime.addTimeSettingsModule
import app.melmevel.intervalBellSettingsModule
import app.navigation7.mainTabsModule
import app.bookmark2.savedSessionsModule
import app.screens.alertBannerModule

/**
 * The Koin modules of the app's parts that KoinSetup loads at the start: eager ones first, then
 * the lazy ones in the background.
 */
object AppModules {
    /**
     * These modules are loaded eagerly. Koin resolves a definition's get() calls when an instance
     * is first created, not when the module is loaded, so a module may rely on definitions from a
     * module listed after it. For example, zenleLorEditTeachersModule declares its view model and
     * two use cases but takes their remaining constructor arguments from other modules. To add a
     * screen, import its module and append it here.
     */
    val modules: List<Module> = listOf(
        playerStartModule,
        dataCacheModule,
        databaseModule,
        playerServiceModule,
        mainActivityModule,
        analyticsModule,
        noOpSeldevelModule,
        dataApiModule,
        threadingModule,
        localNotificationsModule,
        sleepTimerModule,
        playbackModule,
        downloadsModule,
        deepLinkModule,
        remoteSettingsModule,
        contentModule,
        localSettingsModule,
        remoteNotificationsModule,
        appIndexingModule,
        uiModule,
        navigationModule,
        homeModule,
        progressModule,
        playerAnalyticsModule,
        experimentModule,
        quotesModule,
        exploreModule,
        libraryModule,
        profileModule,
        playbackPrepareModule,
        remindersModule,
        reflectionModule,
        newPlaylistModule,
        agendaModule,
        notificationSettingsModule,
        interludeModule,
        sideMenuModule,
        pinnedWidgetsModule,
        brilaNexModule,
        contactSupportModule,
        faqModule,
        renameModule,
        searchModule,
        playerScreensModule,
        accountModule,
        countdownSettingsModule,
        eldaViaSettingsModule,
        addTimeSettingsModule,
        intervalBellSettingsModule,
        mainTabsModule,
        backgroundAudioSettingsModule,
        quotesSettingsModule,
        momentSettingsModule,
        emailPreferencesModule,
        resetContentModule,
        savedSessionsModule,
        zenleLorEditTeachersModule,
        garraFenEditTeachersModule,
        signInModule,
        alertBannerModule,
        createAccountModule,
        galleVanModule,
    )

    /**
     * A Lazy<Module> is built only when its value is first read. This list is empty, so every
     * module is in the eager list above and the background step has nothing to load.
     */
    val lazyModules: List<Lazy<Module>> = listOf()
}
