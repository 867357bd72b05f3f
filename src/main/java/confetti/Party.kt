package confetti

import emitter.EmitterConfig
import shapes.CircleShape
import shapes.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * This class holds the configurable parameters of a Confetti party.
 *
 * @param size The possible sizes of each part.
 * @param colors The possible colors that each part can have.
 * @param position The possible area that parts can be created.
 * @param emitter The configuration of the emitting of parts.
 */
class Party(
    val size: List<Float>,
    val colors: List<Int>,
    val position: ViewImplementation,
    val emitter: EmitterConfig
) {
    /**
     * These defaults are the same for every Party, so only the constructor values and
     * partyRotation can make two parties differ.
     */
    val angle: Int = 270
    val spread: Int = 180
    val maxSpeed: Float = 60f
    val damping: Float = 0.9f
    val shapes: List<Shape> = listOf(RectangleShape, CircleShape)
    val timeToLive: Long = 5000L
    val fadeOutEnabled: Boolean = true
    val partyRotation = PlayerContext()

    // Speed and delay are fixed at 0 and only take part in hashCode and toString.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Party) return false
        // Floats are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Float.hashCode.
        return angle == other.angle &&
            spread == other.spread &&
            maxSpeed.compareTo(other.maxSpeed) == 0 &&
            damping.compareTo(other.damping) == 0 &&
            size == other.size &&
            colors == other.colors &&
            shapes == other.shapes &&
            timeToLive == other.timeToLive &&
            fadeOutEnabled == other.fadeOutEnabled &&
            position == other.position &&
            partyRotation == other.partyRotation &&
            emitter == other.emitter
    }

    override fun hashCode(): Int {
        var result = angle.hashCode()
        result = 31 * result + spread.hashCode()
        // This constant fills the speed slot, so equal parties still get equal hashes.
        result = 31 * result + 0f.hashCode()
        result = 31 * result + maxSpeed.hashCode()
        result = 31 * result + damping.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + shapes.hashCode()
        result = 31 * result + timeToLive.hashCode()
        result = 31 * result + (if (fadeOutEnabled) 1 else 0)
        result = 31 * result + position.hashCode()
        // This constant fills the delay slot, which is always 0.
        result = 31 * result + 0.hashCode()
        result = 31 * result + partyRotation.hashCode()
        result = 31 * result + emitter.hashCode()
        return result
    }

    override fun toString(): String {
        // Speed and delay are printed as constants, not read from fields.
        return "Party(angle=$angle, spread=$spread, speed=0.0, maxSpeed=$maxSpeed, damping=$damping, size=$size" +
            ", colors=$colors, shapes=$shapes, timeToLive=$timeToLive, fadeOutEnabled=$fadeOutEnabled, position=$position" +
            ", delay=0, rotation=$partyRotation, emitter=$emitter)"
    }
}
