/*
 * Singleton two-argument function that builds a Pair of the drawer-visible flag and a PlayerMode,
 * presented as a reference to Pair's constructor.
 */
package app.home.navigation

import app.course.details.PlayerMode
import kotlin.jvm.internal.FunctionReferenceImpl

object BooleanPairFactory :
    FunctionReferenceImpl(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0),
    Function2<Boolean, PlayerMode, Any?> {
    override fun invoke(
        drawerVisible: Boolean,
        playerMode: PlayerMode
    ): Any? {
        return Pair(drawerVisible, playerMode)
    }
}
