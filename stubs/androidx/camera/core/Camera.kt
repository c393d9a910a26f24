// Stand-in for CameraX and the camera device (see README, "Stand-ins"): not CameraX's code.
package androidx.camera.core

import android.view.Display
import android.view.Surface
import androidx.lifecycle.LiveData
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

class CameraSelector private constructor(internal val lensFacing: Int?) {
    class Builder {
        private var lensFacing: Int? = null

        fun requireLensFacing(lensFacing: Int) = apply { this.lensFacing = lensFacing }

        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
        const val LENS_FACING_EXTERNAL = 2

        @JvmField
        val DEFAULT_BACK_CAMERA = Builder().requireLensFacing(LENS_FACING_BACK).build()

        @JvmField
        val DEFAULT_FRONT_CAMERA = Builder().requireLensFacing(LENS_FACING_FRONT).build()
    }
}

data class CameraState(val type: Type, val error: StateError? = null) {
    enum class Type { PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED }

    data class StateError(val code: Int)
}

object TorchState {
    const val OFF = 0
    const val ON = 1
}

interface Camera {
    val cameraInfo: CameraInfo
    val cameraControl: CameraControl
}

interface CameraInfo {
    val cameraState: LiveData<CameraState>
    val torchState: LiveData<Int>
    val sensorRotationDegrees: Int
    val lensFacing: Int

    fun hasFlashUnit(): Boolean
}

interface CameraControl {
    /** Stand-in only: the action of the last startFocusAndMetering. */
    val focusMeteringAction: FocusMeteringAction?

    fun enableTorch(torch: Boolean): ListenableFuture<Void?>

    fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult>
}

class FocusMeteringResult internal constructor(val isFocusSuccessful: Boolean)

/** A point of the sensor's picture, normalised to 0..1 on both axes. */
class MeteringPoint internal constructor(val x: Float, val y: Float)

/** Turns a point of a [width] x [height] view, as the display shows it, into a point of the camera's sensor. */
class DisplayOrientedMeteringPointFactory(
    display: Display,
    cameraInfo: CameraInfo,
    private val width: Float,
    private val height: Float
) {
    private val mirrored = cameraInfo.lensFacing == CameraSelector.LENS_FACING_FRONT

    // The clockwise turn that makes the sensor's picture upright on this display.
    private val turn = (display.rotation * 90).let { displayDegrees ->
        if (mirrored) (cameraInfo.sensorRotationDegrees + displayDegrees) % 360
        else (cameraInfo.sensorRotationDegrees - displayDegrees + 360) % 360
    }

    fun createPoint(x: Float, y: Float): MeteringPoint {
        // A front camera's preview is shown mirrored, so the mirroring is undone before the turn.
        val u = if (mirrored) 1 - x / width else x / width
        val v = y / height
        return when (turn) {
            90 -> MeteringPoint(v, 1 - u)
            180 -> MeteringPoint(1 - u, 1 - v)
            270 -> MeteringPoint(1 - v, u)
            else -> MeteringPoint(u, v)
        }
    }
}

class FocusMeteringAction private constructor(
    val meteringPointsAf: List<MeteringPoint>,
    val isAutoCancelEnabled: Boolean
) {
    class Builder(private val point: MeteringPoint, private val meteringMode: Int) {
        private var autoCancel = true

        fun disableAutoCancel() = apply { autoCancel = false }

        /**
         * Only the AF list is kept here. CameraX also meters the point for AE and AWB when their
         * flags are set.
         */
        fun build() = FocusMeteringAction(if (meteringMode and FLAG_AF != 0) listOf(point) else emptyList(), autoCancel)
    }

    companion object {
        const val FLAG_AF = 1
    }
}

/** An effect on the camera's output: the camera hands the processor a surface request and draws each frame into it. */
open class CameraEffect(val targets: Int, val executor: Executor, val surfaceProcessor: SurfaceProcessor) {
    companion object {
        const val PREVIEW = 1
    }
}

interface SurfaceProcessor {
    fun onInputSurface(request: SurfaceRequest)
}

class SurfaceRequest internal constructor(val resolution: android.util.Size) {
    @Volatile
    internal var surface: Surface? = null

    /**
     * Only the surface is kept. CameraX's provideSurface also takes an executor and a listener
     * that hears when the camera is done with the surface.
     */
    fun provideSurface(surface: Surface) {
        this.surface = surface
    }
}
