package app.home.navigation

import app.course.details.PlayerMode
import kotlin.jvm.internal.o_2

/**
 * Pair's constructor as a two-argument function, typed for drawer visibility and player mode.
 */
object BooleanPairFactory :
    o_2(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0),
    Function2<Boolean, PlayerMode, Pair<Boolean, PlayerMode>> {
    override fun invoke(
        drawerVisible: Boolean,
        playerMode: PlayerMode
    ): Pair<Boolean, PlayerMode> {
        return Pair(drawerVisible, playerMode)
    }
}
