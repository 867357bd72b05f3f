package confetti

import android.content.res.Resources
import emitter.ParticleEmitter

/**
 * This class holds the animation state of a [Party].
 *
 * @param party the party
 */
class PartyState(val party: Party) {

    val startTime: Long = System.currentTimeMillis()
    val active: Boolean = true
    /**
     * Sizes scale by the system display density, not by a view context.
     */
    val emitter: ParticleEmitter = ParticleEmitter(party.emitter, Resources.getSystem().displayMetrics.density)
    val particles = ArrayList<Particle>()
}
