package app.carousel.visibility

import app.backgroundaudio.CheckUpdatesAction
import app.rx.FunctionAdapter
import app.util.optional.Empty
import app.util.optional.Success
import com.bumptech.glide.i_2

class VisibilityStore {
    /**
     * Starts as an empty map, so the value read back in updateVisibility is never null before the
     * first update.
     */
    val visibilitySubject = fx.b_2.i(
        emptyMap()
    )
    /**
     * Emits for one type only, built from every map change via the adapter chain below.
     */
    fun observeVisibility(
        type: i_2
    ): fw.g_2 {
        val source = visibilitySubject
            .g(gw.b_2.a())
            .d(gw.b_2.a())
        return tw.h_2(tw.n_2(source, FunctionAdapter(20, CheckUpdatesAction(15, type)), 1), 0)
            .h()
    }

    /**
     * Publishes Success(true) and then Empty for the same key, so observers see a one-shot pulse
     * and the map ends holding Empty for this type.
     */
    fun updateVisibility(type: i_2){
        visibilitySubject.j()?.let { visibilityMap ->
            val updatedMap = visibilityMap + (type to Success(true))
            visibilitySubject.onNext(updatedMap)
        }
        // Reads the value again so the second update builds on the map that already holds Success.
        visibilitySubject.j()?.let { visibilityMap ->
            val updatedMap = visibilityMap + (type to Empty)
            visibilitySubject.onNext(updatedMap)
        }
    }
}
