package org.quasania.android.host

import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.auth.AuthCacheImpl
import user.data.UserRepository

/** Signs an account of the backend stand-in in, as the app's sign-in keeps it: its token and its user stored. */
fun signIn(email: String, pin: String) {
    val koin = GlobalContext.get()
    val user = runBlocking { koin.get<UserRepository>().fetchAccount(email, "", pin) }
    koin.get<AuthCacheImpl>().add(user.token).blockingAwait()
    koin.get<app.cache2.UserRepository>().insertUser(user).ignoreElement().blockingAwait()
}
