package app.deeplink

import app.remotenotification.mapping.RemoteNotificationMapper
import org.koin.dsl.module

/**
 * The deep-link part's Koin definitions, as the R8 modules give them: the link parser
 * (di7 CacheDefinitions(6)) and the payload mapper (di5 MapperDefinitionLambda(22)) are factories.
 */
val deepLinkModule = module {
    factory { DeepLinkParser() }
    factory { RemoteNotificationMapper() }
}
