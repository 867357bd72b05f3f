package confetti

import emitter.EmitterParticle

/**
 * Tells whether a particle has no time left.
 */
object ParticleFinishedPredicate : (EmitterParticle) -> Boolean {

    override operator fun invoke(particle: EmitterParticle): Boolean {
        // A negative time left also counts as finished, not just exactly zero.
        return particle.timeLeft <= 0
    }
}
