// Stand-in for CameraX and the camera device (see README, "Stand-ins"): not CameraX's code.
package androidx.camera.core

import android.util.Size
import androidx.camera.core.resolutionselector.ResolutionSelector
import java.nio.ByteBuffer
import java.util.concurrent.Executor

abstract class UseCase internal constructor(internal val resolutionSelector: ResolutionSelector?) {
    /** Set when bound: the size the camera chose for this use case. */
    @Volatile
    internal var resolution: Size? = null

    @Volatile
    internal var camera: StandInCamera? = null
}

/**
 * Carries only the size; CameraX's ResolutionInfo also reports the crop rectangle and rotation
 * degrees.
 */
class ResolutionInfo(val resolution: Size)

class Preview private constructor(builder: Builder) : UseCase(builder.resolutionSelector) {
    /** The stand-in device draws no preview picture: only a bound effect gets the frames. */
    fun setSurfaceProvider(@Suppress("UNUSED_PARAMETER") provider: SurfaceProvider) {}

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    class Builder {
        internal var resolutionSelector: ResolutionSelector? = null

        fun setResolutionSelector(selector: ResolutionSelector) = apply { resolutionSelector = selector }

        fun build() = Preview(this)
    }
}

class ImageAnalysis private constructor(builder: Builder) : UseCase(builder.resolutionSelector) {
    internal val backpressureStrategy = builder.backpressureStrategy

    @Volatile
    internal var analyzer: Pair<Executor, Analyzer>? = null

    val resolutionInfo: ResolutionInfo?
        get() = resolution?.let { ResolutionInfo(it) }

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.analyzer = executor to analyzer
    }

    fun clearAnalyzer() {
        analyzer = null
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        internal var resolutionSelector: ResolutionSelector? = null
        internal var backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST

        fun setResolutionSelector(selector: ResolutionSelector) = apply { resolutionSelector = selector }

        /** The stand-in device analyses in YUV_420_888 only. */
        fun setOutputImageFormat(@Suppress("UNUSED_PARAMETER") format: Int) = this

        fun setBackpressureStrategy(strategy: Int) = apply { backpressureStrategy = strategy }

        fun build() = ImageAnalysis(this)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1
    }
}

/**
 * Captures only to memory, unlike CameraX's ImageCapture, which can also save a picture to a file
 * through OutputFileOptions.
 */
class ImageCapture private constructor(builder: Builder) : UseCase(builder.resolutionSelector) {
    /** Hands a JPEG of the camera's picture to [callback] on [executor], or an error when the camera is not open. */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val camera = camera
        if (camera == null || !camera.isOpen) {
            executor.execute {
                callback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "Camera is closed.", null))
            }
            return
        }
        camera.takePicture(this, executor, callback)
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {
            image.close()
        }

        open fun onError(exception: ImageCaptureException) {}
    }

    // The stand-in device has one capture mode and no flash for pictures.
    class Builder {
        internal var resolutionSelector: ResolutionSelector? = null

        fun setCaptureMode(@Suppress("UNUSED_PARAMETER") mode: Int) = this

        fun setResolutionSelector(selector: ResolutionSelector) = apply { resolutionSelector = selector }

        fun setFlashMode(@Suppress("UNUSED_PARAMETER") mode: Int) = this

        fun build() = ImageCapture(this)
    }

    companion object {
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
        const val ERROR_CAMERA_CLOSED = 3
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) :
    Exception(message, cause)

/**
 * Exposes only size, format and planes; CameraX's ImageProxy also gives a crop rectangle and image
 * info with rotation and timestamp.
 */
interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val format: Int
    val planes: Array<PlaneProxy>

    override fun close()

    interface PlaneProxy {
        val buffer: ByteBuffer
        val rowStride: Int
        val pixelStride: Int
    }
}

class UseCaseGroup private constructor(internal val useCases: List<UseCase>, internal val effects: List<CameraEffect>) {
    /**
     * Takes no view port, unlike CameraX's builder, which also has setViewPort.
     */
    class Builder {
        private val useCases = mutableListOf<UseCase>()
        private val effects = mutableListOf<CameraEffect>()

        fun addUseCase(useCase: UseCase) = apply { useCases += useCase }

        fun addEffect(effect: CameraEffect) = apply { effects += effect }

        fun build() = UseCaseGroup(useCases.toList(), effects.toList())
    }
}
