/*
 * Drives the device camera through CameraX behind the camera manager and plugin interfaces. setup
 * stores the config and queues initCamera on the single-thread executor. initCamera picks a lens,
 * binds preview, capture and analysis use cases to an owned lifecycle, derives preview geometry
 * and frame orientation, and starts the preview. Starting and stopping mostly moves that lifecycle
 * between RESUMED and CREATED, but a paused stop forces a full rebind on the next start. The bound
 * camera is read and changed under cameraAccessLock, and provider failures, missing lenses,
 * binding exceptions and camera errors while opening all end in fallbackToCamera1.
 */
package com.ixrerex.camerax

import android.content.Context
import android.graphics.ImageFormat
import android.view.Surface
import android.view.View
import androidx.annotation.Keep
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.CameraCapabilities
import com.ixrerex.commons.camera.CameraManagerConfig
import com.ixrerex.commons.camera.CameraManagerInterface
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.renderer.opengl.GLUtils
import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.plugins.Plugin
import com.ixrerex.sdk.enums.IxrerexCameraFacing
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ixrerex.camerax.Camera
import ixrerex.camerax.CameraImpl
import ixrerex.camerax.CameraProvider
import ixrerex.camerax.CameraProviderImpl
import ixrerex.camerax.CameraStateListener
import ixrerex.camerax.CameraUi
import ixrerex.camerax.CameraUiImpl
import ixrerex.camerax.CameraXEffectHandler
import ixrerex.camerax.CameraXEffectHandlerImpl
import ixrerex.camerax.FocusCallback
import ixrerex.camerax.ImageAnalysisCaptureCallback
import ixrerex.camerax.ImageAnalyzer
import ixrerex.camerax.ImageCaptureCallback
import ixrerex.camerax.LifecycleHandler
import ixrerex.camerax.LifecycleHandlerImpl
import ixrerex.camerax.LifecycleOwnerImpl
import ixrerex.camerax.ShaderEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Every collaborator has a default, so the class can be built with no arguments; the default
 * lifecycle handler shares mainScope, which runs on the immediate main dispatcher.
 */
@Keep
class CameraXManager(
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate),
    private val cameraProvider: CameraProvider = CameraProviderImpl(),
    private val lifecycleHandler: LifecycleHandler = LifecycleHandlerImpl(mainScope),
    private val cameraUi: CameraUi = CameraUiImpl(),
    private var executor: Executor = Executors.newSingleThreadExecutor(),
    private var cameraXEffectHandler: CameraXEffectHandler = CameraXEffectHandlerImpl()
) : CameraManagerInterface, Plugin {

    private val version = "4.15.0 (1)"

    /**
     * Comes from the config; while it is null, initPreview assumes portrait and a display rotation
     * of 0, and fillImageData leaves orientationMode null.
     */
    private var rotationManager: DeviceRotationManager? = null

    /**
     * Held weakly, so initCamera silently does nothing once the context is collected or cleared by
     * destroy.
     */
    private var context: WeakReference<Context>? = null

    /**
     * Replaced on every successful bind and read under cameraAccessLock by the torch, exposure and
     * capabilities accessors.
     */
    private var camera: Camera? = null

    private var preview: Preview? = null

    private var imageCapture: ImageCapture? = null

    private var imageAnalysis: ImageAnalysis? = null

    /**
     * Target size for preview and analysis; while null, previewResolutionSelector uses the FHD
     * constant.
     */
    private var requestedSize: Size? = null

    /**
     * While true, the next startPreview rebinds through initCamera(false) instead of only resuming
     * the lifecycle, and requestFocus is ignored.
     */
    private var pausePreview = false

    /**
     * The facing requested, not the lens bound: initCamera still binds the back lens when this is
     * true but no front camera is found.
     */
    private var frontFacing = false

    @JvmField
    var cameraCallback: WeakReference<CameraCallbackInterface>? = null

    /**
     * Read only in bindUseCases, where it decides whether a new ShaderEffect is created for the
     * bind.
     */
    private var shouldUseShader = false

    /**
     * Attached to every Preview as the Camera2 session capture callback; its callback is also
     * handed to adjustCaptureSettings.
     */
    @JvmField
    val imageAnalysisCaptureCallback = ImageAnalysisCaptureCallback()

    private val cameraAccessLock = Any()

    override val isFlashOn: Boolean
        get() = synchronized(cameraAccessLock) {
            // The cast to CameraImpl assumes every bound camera comes from the provider as that
            // type; with no camera bound the torch reads as off.
            camera?.let { (it as CameraImpl).isTorchOn } ?: false
        }

    override val focusing: Boolean = false

    override var collectCameraConnection: Boolean = true

    /**
     * Written as a side effect whenever CameraX runs the capture resolution filter, so it stays
     * false until an ImageCapture has been bound.
     */
    @JvmField
    var hasHighResolutionSupport: Boolean = false

    /**
     * The camera is supplied through a lambda, so the capabilities object always sees the camera
     * bound at the moment of the call, not the one bound at construction.
     */
    private val cameraCapabilities =
        CameraXCapabilities(cameraProvider, CameraStateListener(this)) {
            synchronized(cameraAccessLock) {
                camera
            }
        }

    override fun getCameraCapabilities(): CameraCapabilities = cameraCapabilities

    override val frameMetadata = Frame.Metadata()

    override val cameraSettings = CameraSettings()

    /**
     * One instance, overwritten in place by updateCameraSettings with the analysis stream
     * resolution.
     */
    override val previewSize = Size(0, 0)

    override fun isFrontFacing(): Boolean {
        return frontFacing
    }

    override fun isExposureAndWhiteBalanceLocked(): Boolean {
        return synchronized(cameraAccessLock) {
            camera?.isExposureLocked() ?: false
        }
    }

    override fun isPausePreview(): Boolean = pausePreview

    override fun setPausePreview(isPausePreview: Boolean) {
        pausePreview = isPausePreview
    }

    override fun getVersion(): String = version

    /**
     * Does nothing while no shader effect exists, as when shouldUseShader is false or after
     * destroy.
     */
    override fun enableShader(
        enable: Boolean,
        onEnable: ((GLUtils.Program2D) -> Unit)?,
        onRender: ((GLUtils.Program2D) -> Unit)?
    ) {
        shaderEffect?.renderer?.enableShader(
            enable,
            onEnable,
            onRender
        )
    }


    /**
     * Like enableShader, this is a no-op without a current shader effect.
     */
    override fun setShader(shaderProvider: ShaderProvider) {
        shaderEffect?.renderer?.setShader(
            shaderProvider
        )
    }

    override fun setup(context: Context, config: CameraManagerConfig, cameraCallback: CameraCallbackInterface) {
        Log.d("CameraXManager", "Setting up ${CameraXManager::class.simpleName}")

        this.context = WeakReference(context)

        // Drops bindings from an earlier session before a new lifecycle owner replaces the old
        // one.
        cameraProvider.apply {
            processCameraProvider?.unbindAll()
            processCameraProvider = null
        }

        lifecycleHandler.apply {
            lifecycleOwner = LifecycleOwnerImpl(mainScope)
        }
        this.rotationManager = config.rotationManager
        // isFlashOn reads the camera still bound from before, so a torch that is on now is turned
        // on again after the rebind even if the config does not ask for it.
        this.enableFlashOnStart = isFlashOn || config.enableFlashOnStart
        this.requestedSize = config.requestedSize
        this.shouldUseShader = config.shouldUseShader
        // Before the provider exists the front request is accepted as is (the ?: true); initCamera
        // checks for front hardware again, with ?: false, before choosing the lens.
        this.frontFacing =
            config.requestedCameraFacing == IxrerexCameraFacing.FRONT &&
                (cameraProvider.processCameraProvider?.hasCamera(
                    CameraSelector.DEFAULT_FRONT_CAMERA
                ) ?: true)

        lifecycleHandler.apply {
            // Use cases bound to an owner at CREATED stay inactive; the camera only runs once
            // startPreview moves the owner to RESUMED.
            lifecycleOwner.state = Lifecycle.State.CREATED
        }

        cameraUi.setFocusCallback(FocusCallback(this))

        // Stored before initCamera is queued, because bindUseCases attaches the image analyzer
        // only when this callback is still reachable.
        this.cameraCallback = WeakReference(cameraCallback)

        // bind use cases after initializing view
        executor.execute {
            initCamera()
        }
    }

    override fun setupUiViews(context: Context, addView: (view: View) -> Unit) {
        cameraUi.setup(context, addView)
    }

    override fun startPreview() {
        synchronized(cameraAccessLock) {
            Log.i("CameraXManager", "Starting preview")

            // Example: after stopPreview(true), this clears the flag and calls initCamera(false).
            // initCamera then sees no pause and calls startPreview again, which now takes the else
            // branch to RESUMED.
            if (isPausePreview()) {
                pausePreview = false

                // Passing false rebinds without launching startCameraFrames or notifyPreviewSize
                // again.
                initCamera(false)
            } else {
                lifecycleHandler.apply {
                    lifecycleOwner.state = Lifecycle.State.RESUMED
                }
            }
        }
    }

    override fun stopPreview(pause: Boolean) {
        Log.i("CameraXManager", "Stopping preview")
        // Cancels pending coroutines launched on mainScope, such as frame start, preview-size
        // notification and fallback launches; the scope itself stays usable because only its
        // children are cancelled.
        mainScope.coroutineContext.cancelChildren(CancellationException("Preview stopped"))
        // The torch goes off while the camera is still bound; once the lifecycle drops, setFlash
        // would have no running camera to act on.
        setFlash(false)
        lifecycleHandler.apply {
            lifecycleOwner.state = Lifecycle.State.CREATED
        }

        // Set last, so a pause only affects the next startPreview, which will then rebind from
        // scratch.
        pausePreview = pause
    }

    /**
     * Sets up and binds the camera use cases to the lifecycle for preview, image capture, and image analysis.
     *
     * @param lensFacing An integer representing the desired camera facing strategy (front or back).
     *                   Expected values are [CameraSelector.LENS_FACING_FRONT] for the front camera
     *                   or [CameraSelector.LENS_FACING_BACK] for the back camera.
     * @param withCameraCallbacks A flag indicating whether to notify the camera callbacks once the camera is bound
     **/
    private fun bindUseCases(lensFacing: Int, withCameraCallbacks: Boolean = true) {
        // Clears the analyzer and every binding first, so the use cases built below are the only
        // ones on the lifecycle.
        unbindUseCases()

        // CameraSelector decides which camera to use (Front or Back)
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()
        // Set current lens facing
        currentLensFacing = lensFacing

        // Preview configuration
        val previewBuilder = Preview.Builder().setResolutionSelector(previewResolutionSelector)
        // The Camera2 interop extender must be applied to the builder before build, so capture
        // results of the preview session reach imageAnalysisCaptureCallback.
        Camera2Interop.Extender(previewBuilder).setSessionCaptureCallback(imageAnalysisCaptureCallback)
        preview = previewBuilder.build()
        // The surface provider is attached only when a PreviewView exists; otherwise the preview
        // is bound without one.
        cameraUi.previewViewRef?.get()?.surfaceProvider?.let { surfaceProvider ->
            preview?.setSurfaceProvider(surfaceProvider)
        }

        // ImageAnalysis configuration
        imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(previewResolutionSelector)
            .setOutputImageFormat(getAndroidImageFormat())
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // ImageCapture configuration
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(captureResolutionSelector)
            .setFlashMode(if (enableFlashOnStart) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .build()

        // Image analyzer for realtime image data analysis
        cameraCallback?.get()?.let { ccb ->
            imageAnalysis?.setAnalyzer(
                executor,
                ImageAnalyzer(this, ccb)
            )
        }

        // Initialize shader effect
        if (shouldUseShader) {
            // Each bind gets a new ShaderEffect after the previous renderer is released. When
            // shouldUseShader is false, whatever effect the handler already holds is passed on;
            // after destroy that is null.
            cameraXEffectHandler.apply {
                shaderEffect?.renderer?.release()
                shaderEffect = ShaderEffect()
            }
        }

        try {
            // Preview, capture and analysis are bound in one call so CameraX can pick a
            // combination of stream sizes that the device supports together.
            val boundCamera = cameraProvider.bindToLifecycle(
                lifecycleHandler.lifecycleOwner,
                cameraSelector,
                shaderEffect?.effect,
                preview,
                imageCapture,
                imageAnalysis
            )
            // The state observer moves from the old camera to the new one before camera is
            // replaced, so only the current camera's states can show the UI or trigger the
            // fallback.
            camera?.let {
                (it as CameraImpl).cameraX.cameraInfo.cameraState.removeObserver(stateObserver)
            }
            boundCamera?.let {
                it.cameraX.cameraInfo.cameraState.observe(
                    lifecycleHandler.lifecycleOwner,
                    stateObserver
                )
            }
            camera = boundCamera
            // Frame delivery starts only after camera has been assigned, since startCameraFrames
            // runs later on the main scope.
            if (withCameraCallbacks) {
                mainScope.launch {
                    startCameraFrames(this@CameraXManager)
                }
            }
        } catch (exc: Exception) {
            Log.e("CameraXManager", "Use case binding failed " + exc)
            // Any exception from building or binding, such as an unsupported use case combination,
            // hands the session to the Camera1 fallback.
            fallbackToCamera1()
        }
    }


    /**
     * A new selector is built on every access, so each bind runs the filter again and refreshes
     * hasHighResolutionSupport. CameraX tries the UHD target first, then the closest smaller size,
     * then larger ones.
     */
    private val captureResolutionSelector: ResolutionSelector
        get() = ResolutionSelector.Builder()
            .setResolutionFilter { supportedSizes, _ ->
                hasHighResolutionSupport = supportedSizes.any {
                    // The check is for an exact UHD width and height, not only the UHD aspect
                    // ratio.
                    it.width == CameraManagerInterface.UHD_CAMERA_RESOLUTION.width && it.height == CameraManagerInterface.UHD_CAMERA_RESOLUTION.height
                }
                supportedSizes.filter {
                    // Sizes are kept only when their width/height ratio equals the UHD ratio
                    // exactly as a float; sizes with other ratios are never offered to the
                    // strategy.
                    it.width.toFloat() / it.height == CameraManagerInterface.UHD_CAMERA_RESOLUTION.ratio
                }
            }
            .setResolutionStrategy(
                ResolutionStrategy(
                    android.util.Size(
                        CameraManagerInterface.UHD_CAMERA_RESOLUTION.width,
                        CameraManagerInterface.UHD_CAMERA_RESOLUTION.height
                    ),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                )
            )
            .build()

    /**
     * Built fresh per access, so a changed requestedSize takes effect at the next bind. Preview
     * and analysis share this selector and therefore the same target size and ratio.
     */
    private val previewResolutionSelector: ResolutionSelector
        get() {
            val size = requestedSize ?: CameraManagerInterface.FHD_CAMERA_RESOLUTION
            return ResolutionSelector.Builder()
                .setResolutionFilter { supportedSizes, _ ->
                    supportedSizes.filter {
                        // Exact float equality: a supported size is kept only if its ratio matches
                        // the target's ratio bit for bit.
                        it.width.toFloat() / it.height == size.ratio
                    }
                }
                .setResolutionStrategy(
                    ResolutionStrategy(
                        android.util.Size(size.width, size.height),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                    )
                )
                .build()
        }

    /**
     * Written by bindUseCases to the lens it was asked to bind.
     */
    private var currentLensFacing = 0

    /**
     * Reads through to the effect handler, so it reflects both the ShaderEffect created in
     * bindUseCases and the null set by destroy.
     */
    private val shaderEffect
        get() = cameraXEffectHandler.shaderEffect


    /**
     * Read when the ImageCapture flash mode is set and again after binding, where it turns the
     * torch on.
     */
    private var enableFlashOnStart = false

    private fun initCamera(withCameraCallbacks: Boolean = true) {
        synchronized(cameraAccessLock) {
            // The whole initialisation is skipped when the context reference is missing or has
            // been collected.
            context?.get()?.also { context ->
                cameraProvider.initialize(context) success@{ success ->
                    if (!success) {
                        // If the provider fails to initialise, nothing is bound and the session
                        // moves to Camera1.
                        fallbackToCamera1()
                        return@success
                    }

                    // Order of choice: front when front is requested and present, else back when
                    // present, else front even if back was requested. Example: a front request on
                    // a device with only a back camera binds the back lens.
                    val lensFacing =
                        if (isFrontFacing() &&
                            (cameraProvider.processCameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false)
                        ) {
                            CameraSelector.LENS_FACING_FRONT
                        } else if (
                            cameraProvider.processCameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
                        ) {
                            CameraSelector.LENS_FACING_BACK
                        } else if (cameraProvider.processCameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false) {
                            CameraSelector.LENS_FACING_FRONT
                        } else {
                            // With neither lens reported, or no provider, nothing is bound and the
                            // session moves to Camera1.
                            fallbackToCamera1()
                            return@success
                        }

                    // Binding comes before initPreview, which needs the newly bound camera for its
                    // sensor rotation.
                    bindUseCases(lensFacing, withCameraCallbacks)

                    // initialize preview settings and frame metadata
                    initPreview(lensFacing, withCameraCallbacks)

                    // A paused manager stays at CREATED; the next startPreview will rebind.
                    if (!isPausePreview()) {
                        startPreview()
                    }

                    // The torch is only turned on for a camera that reports a flash.
                    if (cameraCapabilities.hasFlash && enableFlashOnStart) {
                        setFlash(true)
                    }
                }
            }
        }
    }

    /**
     * Initializes the preview camera settings.
     *
     * @param lensFacing An integer representing the desired camera facing strategy.
     * @param withCameraCallbacks A flag indicating whether to enable camera callbacks.
     */
    private fun initPreview(lensFacing: Int, withCameraCallbacks: Boolean = true) {
        synchronized(cameraAccessLock) {
            camera?.also { camera ->
                val isPortrait = rotationManager?.isScreenPortrait ?: true

                // Preview geometry is computed before the frame metadata, and both use the sensor
                // rotation of the camera just bound.
                updateCameraSettings(
                    isPortrait,
                    (camera as CameraImpl).cameraX.cameraInfo.sensorRotationDegrees
                )

                val sensorRotationInDegrees =
                    camera.cameraX.cameraInfo.sensorRotationDegrees

                val displayRotationInDegrees =
                    when (rotationManager?.displayRotation ?: 0) {
                        // Anything unknown, or a missing rotationManager, is treated as 0 degrees.
                        Surface.ROTATION_90 -> 90
                        Surface.ROTATION_180 -> 180
                        Surface.ROTATION_270 -> 270
                        else -> 0
                    }

                // The sign of the display rotation depends on the lens. Front example: sensor 270,
                // display 90 gives (360 - 360 % 360) % 360 = 0. Back example: sensor 90, display
                // 270 gives (90 - 270 + 360) % 360 = 180. The +360 keeps the value positive before
                // the modulo.
                val orientation = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    (360 - (sensorRotationInDegrees + displayRotationInDegrees) % 360) % 360
                } else {
                    (sensorRotationInDegrees - displayRotationInDegrees + 360) % 360
                }

                // The frame metadata is shared state, so frames analysed after this call carry the
                // new orientation and portrait flag.
                frameMetadata.orientation = orientation
                frameMetadata.imageFormat = ImageFormat.NV21
                frameMetadata.portrait = isPortrait

                // notifyPreviewSize runs later on the main scope, after cameraSettings has been
                // filled above.
                if (withCameraCallbacks) {
                    mainScope.launch {
                        notifyPreviewSize(this@CameraXManager)
                    }
                }
            }
        }
    }

    /**
     * Unbinds all use cases from the camera.
     */
    private fun unbindUseCases() {
        // The analyzer is cleared before unbinding, so no frame reaches it while the use cases are
        // being torn down.
        imageAnalysis?.clearAnalyzer()
        cameraProvider.processCameraProvider?.unbindAll()

        // With these nulled, captureImage does nothing until the next bind, and setCameraFacing
        // treats the preview as unbound.
        imageCapture = null
        imageAnalysis = null
        preview = null
    }

    override fun destroy() {
        // unbind and remove listener
        lifecycleHandler.apply {
            // DESTROYED ends the owner's lifecycle; CameraX stops cameras that are bound to a
            // destroyed owner.
            lifecycleOwner.state = Lifecycle.State.DESTROYED
        }

        unbindUseCases()

        rotationManager = null

        pausePreview = false

        requestedSize = null

        context?.clear()
        context = null

        // The renderer is released before the effect reference is dropped; the next bind creates a
        // new effect only if shouldUseShader is set.
        cameraXEffectHandler.apply {
            shaderEffect?.renderer?.release()
            shaderEffect = null
        }

        cameraUi.apply {
            // show is called before the view references are cleared, while the UI helper can still
            // reach its views.
            show()
            previewViewRef?.get()?.apply {
                setOnClickListener(null)
                setOnTouchListener(null)
            }
            previewViewRef?.clear()
            previewViewRef = null
            containerRef?.clear()
            containerRef = null
        }

        // The observer is removed before camera is cleared; after that the camera reference is no
        // longer available to remove it from.
        camera?.let {
            (it as CameraImpl).cameraX.cameraInfo.cameraState.removeObserver(stateObserver)
        }
        camera = null

        // Releases the provider itself, so the next initCamera has to initialise it again.
        cameraProvider.apply {
            processCameraProvider?.unbindAll()
            processCameraProvider = null
        }

        // Without a callback, a later bind attaches no analyzer.
        cameraCallback = null

        // The worker thread ends with the manager. The fresh executor starts no thread until a
        // later setup uses it.
        (executor as? ExecutorService)?.also {
            it.shutdown()
            executor = Executors.newSingleThreadExecutor()
        }
    }

    override fun fillImageData(imageData: ImageData) {
        imageData.cameraPosition =
            if (isFrontFacing()) {
                ImageData.CameraPosition.FRONT
            } else {
                ImageData.CameraPosition.BACK
            }
        // Null when no rotation manager is set.
        imageData.orientationMode = rotationManager?.screenOrientation
    }

    override fun captureImage() {
        // No-op while no capture use case is bound; the result callback runs on the shared
        // executor.
        imageCapture?.takePicture(executor, ImageCaptureCallback(this))
    }

    override fun adjustCaptureSettings(settings: CaptureSettings) {
        camera?.let {
            // The camera applies the settings and reports through the capture callback that the
            // preview session already uses.
            it.adjustCaptureSettings(settings, imageAnalysisCaptureCallback.callback)
        }
    }

    override fun changeCamera() {
        // The toggle uses the requested facing, so if a front request fell back to the back lens,
        // this call asks for back again.
        val nextFacing = if (isFrontFacing()) {
            IxrerexCameraFacing.BACK
        } else {
            IxrerexCameraFacing.FRONT
        }
        setCameraFacing(nextFacing)
    }

    override fun setExposureAndWhiteBalanceLock(lock: Boolean) {
        // Unlike the other camera accessors, this call does not take cameraAccessLock.
        camera?.setExposureLocked(lock)
    }

    override fun requestFocus(x: Int, y: Int) {
        if (isPausePreview()) {
            return
        }
        Log.d("CameraXManager", "Focus requested on $x $y!")
        // The surface stays empty until updateCameraSettings has run with a laid-out preview view,
        // so taps before then are dropped.
        if (cameraSettings.surface.isEmpty()) return
        camera?.also { camera ->
            val display = cameraUi.previewViewRef?.get()?.display ?: return
            // Create a meteringPointFactory and a meteringPoint with x and y coordinates
            val factory = DisplayOrientedMeteringPointFactory(
                display,
                (camera as CameraImpl).cameraX.cameraInfo,
                cameraSettings.surface.width.toFloat(),
                cameraSettings.surface.height.toFloat()
            )
            // x and y are surface pixels as the display shows them; the factory normalises them
            // against the surface size and turns them into sensor coordinates.
            val point = factory.createPoint(x.toFloat(), y.toFloat())

            // disableAutoCancel keeps the focus result in place until another focus action
            // replaces it, instead of letting CameraX cancel it after its default timeout.
            camera.cameraX.cameraControl.also { cameraControl ->
                val action = FocusMeteringAction
                    .Builder(point, FocusMeteringAction.FLAG_AF)
                    .disableAutoCancel()
                    .build()
                cameraControl.startFocusAndMetering(action)
            }
        }
    }

    override fun setFlash(turnFlashOn: Boolean) {
        Log.i("CameraXManager", "Flash is turned on: $turnFlashOn")

        synchronized(cameraAccessLock) {
            // Does nothing while no camera is bound; the torch result is delivered on the shared
            // executor.
            camera?.enableTorch(turnFlashOn, executor)
        }
    }

    override fun reinitCamera() {
        // Queued on the executor, so it runs after any initialisation that was queued earlier.
        executor.execute {
            initCamera()
        }
    }

    private fun getAndroidImageFormat(): Int {
        // Analysis frames are requested as YUV_420_888.
        return ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888
    }

    override fun setCameraFacing(facing: IxrerexCameraFacing) {
        // The same rule as in setup: a front request is kept as is before the provider exists.
        frontFacing =
            facing == IxrerexCameraFacing.FRONT &&
                (cameraProvider.processCameraProvider?.hasCamera(
                    CameraSelector.DEFAULT_FRONT_CAMERA
                ) ?: true)

        // The preview counts as bound only if the provider reports this exact Preview instance as
        // bound.
        val previewBound = preview?.let { use ->
            cameraProvider.processCameraProvider?.isBound(use) ?: false
        } ?: false

        // A live rebind happens only while the camera is running. Otherwise only frontFacing
        // changes, and the next initCamera binds the requested lens.
        if (previewBound && !isPausePreview() && camera != null &&
            lifecycleHandler.lifecycleOwner.lifecycle.currentState.isAtLeast(
                Lifecycle.State.STARTED
            )
        ) {
            synchronized(cameraAccessLock) {
                try {
                    // The UI stays hidden until stateObserver sees the new camera OPEN.
                    cameraUi.hide()
                    setFlash(false)
                    val lensFacing = if (!isFrontFacing()) {
                        CameraSelector.LENS_FACING_BACK
                    } else {
                        CameraSelector.LENS_FACING_FRONT
                    }
                    bindUseCases(lensFacing)
                    // bindUseCases and initPreview both run with their default true, so frame
                    // start and preview-size notification are launched again for the new lens.
                    initPreview(lensFacing)
                } catch (e: Exception) {
                    // Failures here are only logged and no fallback is started, unlike failures
                    // inside bindUseCases itself.
                    Log.printStackTrace(e)
                }
            }
        }
    }

    private fun updateCameraSettings(isPortrait: Boolean, sensorRotationDegrees: Int) {
        // Without a preview view, Size(0, 0) is used, which leaves the early return below as the
        // expected result.
        val surface = cameraUi.previewViewRef?.get()
            ?.let { previewView -> Size(previewView.width, previewView.height) } ?: Size(0, 0)

        // Before the preview view has a size, cameraSettings, previewSize and the shader frame
        // size are all left unchanged.
        if (surface.isEmpty()) return

        // previewSize follows the analysis stream resolution and keeps its old value while CameraX
        // reports none.
        imageAnalysis?.let {
            it.resolutionInfo?.resolution?.let { size ->
                previewSize.width = size.width
                previewSize.height = size.height
            }
        }

        cameraSettings.also { cs ->
            cs.surface = surface

            // A square preview is copied unchanged; other sizes use flip() in portrait and copy()
            // in landscape.
            cs.preview =
                if (previewSize.ratio == 1f) {
                    Size(previewSize.width, previewSize.height)
                } else if (isPortrait) {
                    previewSize.flip()
                } else {
                    previewSize.copy()
                }

            val previewRatio = previewSize.ratio
            // The surface ratio is always long side over short side, so it is at least 1 in either
            // orientation.
            val surfaceRatio =
                if (surface.width > surface.height) {
                    surface.width.toFloat() / surface.height.toFloat()
                } else {
                    surface.height.toFloat() / surface.width.toFloat()
                }
            // A square preview is scaled to a square on the surface's longer side, such as
            // 2400x2400 for a 1080x2400 surface.
            cs.scaledPreview = if (previewRatio == 1f) {
                if (surface.width > surface.height) {
                    Size(surface.width, surface.width)
                } else {
                    Size(surface.height, surface.height)
                }
            } else {
                if (isPortrait) {
                    // Example: portrait surface 1080x2400 gives surfaceRatio ≈ 2.22. With
                    // previewRatio 1.5, the else branch gives (2400 / 1.5) = 1600 wide by 2400
                    // high, wider than the surface.
                    if (previewRatio >= surfaceRatio) {
                        Size(surface.width, (surface.width * previewRatio).toInt())
                    } else {
                        Size((surface.height / previewRatio).toInt(), surface.height)
                    }
                } else {
                    // Example: landscape surface 2400x1080 gives surfaceRatio ≈ 2.22. With
                    // previewRatio 1.5, which is smaller, the first branch gives 2400 wide by
                    // (2400 / 1.5) = 1600 high.
                    if (previewRatio <= surfaceRatio) {
                        Size(surface.width, (surface.width / previewRatio).toInt())
                    } else {
                        Size((surface.height * previewRatio).toInt(), surface.height)
                    }
                }
            }

            cs.frontFacing = isFrontFacing()

            cs.sensorRotation = sensorRotationDegrees

            cs.capabilities = cameraCapabilities

            // The shader renderer gets the same preview size as cameraSettings, so a bind without
            // a shader effect skips this step.
            shaderEffect?.renderer?.setFrameSize(
                cameraSettings.preview
            )
        }
    }

    // Shows the preview once the camera is open and falls back to Camera1 on errors while opening
    private val stateObserver = Observer<CameraState> { state ->
        if (state.type == CameraState.Type.OPEN) {
            // This makes the UI visible again after the hide in setCameraFacing.
            cameraUi.show()
        }

        // Each error is also reported as a cameraXError analytics event, with the state type and
        // error joined by a pipe.
        state.error?.also {
            MetaInfo()
                .apply { put("additionalData", "${state.type}|$it") }
                .also { metaInfo ->
                    Analytics.add(MobileEvents.misc("cameraXError", metaInfo))
                }

            Log.e("CameraX Error - State ${state.type} - Error: $it")
            // Only errors while opening or open trigger the fallback; errors in the closing or
            // closed states are only logged and reported.
            if (listOf(
                    CameraState.Type.PENDING_OPEN,
                    CameraState.Type.OPENING,
                    CameraState.Type.OPEN
                ).contains(state.type)
            ) {
                fallbackToCamera1()
            }
        }

    }
    /**
     * Runs on mainScope, so while a launch is still pending, stopPreview's cancelChildren can
     * cancel it.
     */
    private fun fallbackToCamera1() = mainScope.launch { fallbackToCamera1Coroutine(this@CameraXManager) }
}
