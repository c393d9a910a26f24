// Stand-in for CameraX and the camera device (see README, "Stand-ins"): not CameraX's code.
package androidx.camera.core.resolutionselector

import android.util.Size

fun interface ResolutionFilter {
    fun filter(supportedSizes: List<Size>, rotationDegrees: Int): List<Size>
}

/** The stand-in device follows FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER, the one rule asked for. */
class ResolutionStrategy(val boundSize: Size, @Suppress("UNUSED_PARAMETER") fallbackRule: Int) {
    companion object {
        const val FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER = 3
    }
}

class ResolutionSelector private constructor(
    val resolutionFilter: ResolutionFilter?,
    val resolutionStrategy: ResolutionStrategy?
) {
    /**
     * Sets only a filter and a strategy; CameraX's builder also takes an aspect ratio strategy.
     */
    class Builder {
        private var filter: ResolutionFilter? = null
        private var strategy: ResolutionStrategy? = null

        fun setResolutionFilter(filter: ResolutionFilter) = apply { this.filter = filter }

        fun setResolutionStrategy(strategy: ResolutionStrategy) = apply { this.strategy = strategy }

        fun build() = ResolutionSelector(filter, strategy)
    }
}
