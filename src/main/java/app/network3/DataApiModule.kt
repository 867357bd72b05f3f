package app.network3

import app.graphql.GoogleLogin
import app.graphql.user.AvatarListMapper
import app.graphql.user.UserQuery
import app.lambdas3.UserDataModel
import app.logging4.WafBlockLogger
import app.mapper.Mapper
import app.network.AndroidNetworkManager
import app.network.NetworkManager
import app.network.auth.AuthErrorInterceptor
import app.network.auth.ResponseValidator
import app.user.UserDetailsMapper
import app.util.optional.Optional2
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.maintenance.MaintenanceCacheImpl
import remotelogging.RemoteErrorLogger
import user.data.UserRepository
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The remote data layer: the OkHttp client with the app's headers, the Apollo client on it, the
 * response checks, the network manager and the repositories that send the operations (app/di5
 * ModuleDefinition cases 1 and 13, DefinitionFactory4 case 19, di8 ModuleFactory cases 7 and 9,
 * di8 ModuleDefinitions' UserQuery, written as Koin DSL).
 */
val dataApiModule = module {
    single { AuthCacheImpl(get()) }

    single {
        val authCache = get<AuthCacheImpl>()
        val maintenanceCache = get<MaintenanceCacheImpl>()
        // One value drives connect, read, call and write timeouts alike: 15 seconds each.
        val timeout = 15L
        OkHttpClient.Builder()
            .addInterceptor(
                AuthHeaderInterceptor(
                    { (maintenanceCache.observe().firstOrError().blockingGet() as Optional2<*>).orNull() == true },
                    { (authCache.observe().firstOrError().blockingGet() as Optional2<*>).orNull() as String? },
                ),
            )
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .callTimeout(Duration.ofSeconds(timeout))
            .writeTimeout(Duration.ofSeconds(timeout))
            .pingInterval(Duration.ofSeconds(30L))
            .build()
    }

    single {
        // The host is a setting (system property quasania.api.base); the README points it at stubs/backend.
        val serverUrl = System.getProperty("quasania.api.base", "https://api.meditation.example") + "/api/graphql"
        ApolloWrapper(
            ApolloClient.Builder()
                .serverUrl(serverUrl)
                .okHttpClient(get<OkHttpClient>())
                .build(),
        )
    }
    single { get<ApolloWrapper>().apolloClient }

    factory<ResponseValidator> { AuthErrorInterceptor(get(), get()) }
    single { RemoteErrorLogger() }
    single { WafBlockLogger(get()) }

    single<NetworkManager> { AndroidNetworkManager(androidContext()) }

    factory { UserDetailsMapper() }
    factory {
        val userMapper = get<UserDetailsMapper>()
        // A Google sign-in answers the same user fragment as the e-mail one.
        val googleLoginRemoteMapper = object : Mapper<GoogleLogin, UserDataModel> {
            override fun map(from: GoogleLogin): UserDataModel = userMapper.map(from.user!!.userFragment)
        }
        UserRepository(get(), get(), get(), userMapper, googleLoginRemoteMapper, 0)
    }
    factory { AvatarListMapper() }
    factory { UserQuery(get(), get(), get(), get<UserDetailsMapper>(), get<AvatarListMapper>(), 0) }
}
