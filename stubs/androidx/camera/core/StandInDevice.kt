// Stand-in for CameraX and the camera device (see README, "Stand-ins"): not CameraX's code.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/** The camera device behind the stand-in: which cameras there are, and their errors. */
object StandInDevice {
    private val outputSizes = listOf(
        Size(640, 480), Size(1280, 960), Size(1600, 1200), Size(2880, 2160),
        Size(640, 360), Size(1280, 720), Size(1920, 1080), Size(3840, 2160),
        Size(1080, 1080)
    )

    @Volatile
    internal var cameras: List<StandInCamera> = create(CameraSelector.LENS_FACING_BACK, CameraSelector.LENS_FACING_FRONT)

    private fun create(vararg lensFacings: Int) = lensFacings.map { lensFacing ->
        when (lensFacing) {
            CameraSelector.LENS_FACING_BACK -> StandInCamera(lensFacing, 90, true, outputSizes)
            CameraSelector.LENS_FACING_FRONT -> StandInCamera(lensFacing, 270, false, outputSizes)
            else -> StandInCamera(lensFacing, 0, false, outputSizes)
        }
    }

    /** Stand-in only: the cameras that the device has from now on; the ones it had are unbound and dropped. */
    @JvmStatic
    fun setCameras(vararg lensFacings: Int) {
        cameras.forEach { it.unbindAll() }
        cameras = create(*lensFacings)
    }

    /** Stand-in only: the camera with this lens facing, if the device has one. */
    @JvmStatic
    fun camera(lensFacing: Int): Camera? = cameras.firstOrNull { it.lensFacing == lensFacing }

    /** Stand-in only: each bound camera reports an error with this code in its current state. */
    @JvmStatic
    fun raiseError(code: Int) = cameras.filter { it.isBound }.forEach { it.raiseError(code) }

    internal fun find(selector: CameraSelector) =
        cameras.firstOrNull { selector.lensFacing == null || it.lensFacing == selector.lensFacing }
}

internal class StandInFuture<V> : CompletableFuture<V>(), ListenableFuture<V> {
    override fun addListener(listener: Runnable, executor: Executor) {
        whenComplete { _, _ -> executor.execute(listener) }
    }
}

internal class StandInCamera(
    override val lensFacing: Int,
    override val sensorRotationDegrees: Int,
    private val flashUnit: Boolean,
    private val outputSizes: List<Size>
) : Camera, CameraInfo, CameraControl {
    override val cameraInfo: CameraInfo get() = this
    override val cameraControl: CameraControl get() = this
    override val cameraState = MutableLiveData(CameraState(CameraState.Type.CLOSED))
    override val torchState = MutableLiveData(TorchState.OFF)

    @Volatile
    override var focusMeteringAction: FocusMeteringAction? = null

    @Volatile
    var captureRequestOptions = CaptureRequestOptions.Builder().build()

    @Volatile
    var isOpen = false

    private val mainHandler = Handler(Looper.getMainLooper())
    private val useCases = CopyOnWriteArrayList<UseCase>()
    private var owner: LifecycleOwner? = null
    private val lifecycleObserver = LifecycleEventObserver { _, _ -> follow() }

    @Volatile
    private var effectRequest: SurfaceRequest? = null

    // Main thread only: whether the camera is opening or open, and a count of opens and closes.
    private var opening = false
    private var session = 0
    private var frames: ScheduledExecutorService? = null
    private var frameNumber = 0
    private val analysisImageOpen = AtomicBoolean(false)

    val isBound get() = useCases.isNotEmpty()

    override fun hasFlashUnit() = flashUnit

    override fun enableTorch(torch: Boolean): ListenableFuture<Void?> {
        val result = StandInFuture<Void?>()
        if (!flashUnit) {
            result.completeExceptionally(IllegalStateException("No flash unit"))
        } else {
            // The torch is set whether or not the camera is open. CameraX fails the future with
            // OperationCanceledException while the camera is not active.
            mainHandler.post {
                torchState.value = if (torch) TorchState.ON else TorchState.OFF
                result.complete(null)
            }
        }
        return result
    }

    override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> {
        // The action is recorded and reported as focused at once, even while closed. CameraX
        // meters asynchronously and fails when the camera is not active.
        focusMeteringAction = action
        return StandInFuture<FocusMeteringResult>().apply { complete(FocusMeteringResult(true)) }
    }

    /** Main thread: gives each use case its resolution, attaches them and the effect, and follows the owner's lifecycle. */
    fun bind(owner: LifecycleOwner, group: UseCaseGroup) {
        val resolutions = group.useCases.associateWith {
            choose(it.resolutionSelector) ?: throw IllegalArgumentException("No supported output size for $it")
        }
        if (this.owner !== owner) {
            this.owner?.lifecycle?.removeObserver(lifecycleObserver)
            this.owner = owner
            owner.lifecycle.addObserver(lifecycleObserver)
        }
        resolutions.forEach { (useCase, size) ->
            useCase.resolution = size
            useCase.camera = this
            useCases += useCase
        }
        val previewSize = resolutions.entries.firstOrNull { it.key is Preview }?.value
        group.effects.firstOrNull { it.targets and CameraEffect.PREVIEW != 0 }?.takeIf { previewSize != null }?.let { effect ->
            val request = SurfaceRequest(previewSize!!)
            effectRequest = request
            effect.executor.execute { effect.surfaceProcessor.onInputSurface(request) }
        }
        follow()
    }

    /** Main thread. */
    fun unbindAll() {
        useCases.forEach {
            it.camera = null
            it.resolution = null
        }
        useCases.clear()
        effectRequest = null
        owner?.lifecycle?.removeObserver(lifecycleObserver)
        owner = null
        close()
    }

    fun raiseError(code: Int) {
        mainHandler.post { cameraState.value = CameraState(cameraState.value!!.type, CameraState.StateError(code)) }
    }

    // Opens at STARTED and above, closes below it; a destroyed owner unbinds everything.
    private fun follow() {
        val state = owner?.lifecycle?.currentState ?: return
        if (isBound && state.isAtLeast(Lifecycle.State.STARTED)) open() else close()
        if (state == Lifecycle.State.DESTROYED) unbindAll()
    }

    private fun open() {
        if (opening) return
        opening = true
        val opened = ++session
        post(CameraState.Type.PENDING_OPEN)
        post(CameraState.Type.OPENING)
        mainHandler.post {
            if (session != opened) return@post
            isOpen = true
            cameraState.value = CameraState(CameraState.Type.OPEN)
            frames = Executors.newSingleThreadScheduledExecutor { runnable ->
                Thread(runnable, "stand-in camera $lensFacing").apply { isDaemon = true }
            }.apply { scheduleAtFixedRate(::produceFrame, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS) }
        }
    }

    private fun close() {
        if (!opening) return
        opening = false
        session++
        isOpen = false
        frames?.shutdownNow()
        frames = null
        post(CameraState.Type.CLOSING)
        post(CameraState.Type.CLOSED)
    }

    private fun post(type: CameraState.Type) {
        mainHandler.post { cameraState.value = CameraState(type) }
    }

    // The filter first, then the closest size at or below the strategy's bound, else the closest above it.
    private fun choose(selector: ResolutionSelector?): Size? {
        val sizes = selector?.resolutionFilter?.filter(outputSizes, sensorRotationDegrees) ?: outputSizes
        val area = selector?.resolutionStrategy?.boundSize?.area ?: Long.MAX_VALUE
        return sizes.filter { it.area <= area }.maxByOrNull { it.area } ?: sizes.minByOrNull { it.area }
    }

    private val Size.area get() = width.toLong() * height

    // Frame thread: a YUV_420_888 frame for the analyzer, and one drawn into the effect's surface.
    private fun produceFrame() {
        val number = frameNumber++
        useCases.filterIsInstance<ImageAnalysis>().firstOrNull()?.let { analysis ->
            val (executor, analyzer) = analysis.analyzer ?: return@let
            val size = analysis.resolution ?: return@let
            // With KEEP_ONLY_LATEST, a frame that comes while the analyzer still holds an image is
            // dropped here. CameraX keeps the newest one and hands it over once the image is
            // closed.
            if (!analysisImageOpen.compareAndSet(false, true) &&
                analysis.backpressureStrategy == ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
            ) return@let
            val image = yuvImage(size, number)
            executor.execute { analyzer.analyze(image) }
        }
        effectRequest?.surface?.let { surface ->
            runCatching {
                val canvas = surface.lockCanvas(null)
                canvas.drawColor(Color.rgb(number and 0xFF, 0x80, 0x40))
                surface.unlockCanvasAndPost(canvas)
            }
        }
    }

    // Planar YUV: luma changes with position and frame number; U and V are flat and always differ.
    private fun yuvImage(size: Size, number: Int): ImageProxy {
        val width = size.width
        val height = size.height
        val luma = ByteArray(width * height)
        for (y in 0 until height) for (x in 0 until width) luma[y * width + x] = (x + y + number).toByte()
        val u = number and 0x7F
        val chroma = (width / 2) * (height / 2)
        val planes = arrayOf<ImageProxy.PlaneProxy>(
            StandInPlane(ByteBuffer.wrap(luma), width, 1),
            StandInPlane(ByteBuffer.wrap(ByteArray(chroma) { u.toByte() }), width / 2, 1),
            StandInPlane(ByteBuffer.wrap(ByteArray(chroma) { (u or 0x80).toByte() }), width / 2, 1)
        )
        return StandInImage(width, height, ImageFormat.YUV_420_888, planes) { analysisImageOpen.set(false) }
    }

    /** A JPEG of a picture at the capture resolution, made off the caller's thread. */
    fun takePicture(capture: ImageCapture, executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        val size = capture.resolution!!
        val colour = if (lensFacing == CameraSelector.LENS_FACING_FRONT) Color.BLUE else Color.GREEN
        thread(isDaemon = true, name = "stand-in capture") {
            val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(colour)
            val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            bitmap.recycle()
            val image = StandInImage(size.width, size.height, ImageFormat.JPEG, arrayOf<ImageProxy.PlaneProxy>(StandInPlane(ByteBuffer.wrap(jpeg), 0, 0))) {}
            executor.execute { callback.onCaptureSuccess(image) }
        }
    }

    private companion object {
        const val FRAME_INTERVAL_MS = 33L
    }
}

private class StandInPlane(
    override val buffer: ByteBuffer,
    override val rowStride: Int,
    override val pixelStride: Int
) : ImageProxy.PlaneProxy

private class StandInImage(
    override val width: Int,
    override val height: Int,
    override val format: Int,
    override val planes: Array<ImageProxy.PlaneProxy>,
    private val onClose: () -> Unit
) : ImageProxy {
    override fun close() = onClose()
}
