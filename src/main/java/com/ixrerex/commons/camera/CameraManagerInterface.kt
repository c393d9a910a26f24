/*
 * The contract a camera manager fulfils for the host SDK. Its lifecycle runs from setupUiViews and
 * setup through startPreview and stopPreview to destroy. It also offers capture, camera switching,
 * flash, tap focus, exposure lock and shader control. Read-only properties expose current state
 * such as the preview size, camera settings and frame metadata.
 */
package com.ixrerex.commons.camera

import android.content.Context
import android.view.View
import com.ixrerex.commons.camera.renderer.opengl.GLUtils
import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider
import com.ixrerex.sdk.enums.IxrerexCameraFacing

/**
 * A camera as the host SDK drives it.
 */
interface CameraManagerInterface {
    val isFlashOn: Boolean
    val focusing: Boolean
    var collectCameraConnection: Boolean
    val frameMetadata: Frame.Metadata
    val cameraSettings: CameraSettings
    val previewSize: Size

    fun getVersion(): String

    fun getCameraCapabilities(): CameraCapabilities

    fun isFrontFacing(): Boolean

    fun isExposureAndWhiteBalanceLocked(): Boolean

    fun setExposureAndWhiteBalanceLock(lock: Boolean)

    fun isPausePreview(): Boolean

    fun setPausePreview(isPausePreview: Boolean)

    fun setup(context: Context, config: CameraManagerConfig, cameraCallback: CameraCallbackInterface)

    fun setupUiViews(context: Context, addView: (view: View) -> Unit)

    fun startPreview()

    fun stopPreview(pause: Boolean)

    fun reinitCamera()

    fun destroy()

    fun captureImage()

    fun fillImageData(imageData: ImageData)

    fun adjustCaptureSettings(settings: CaptureSettings)

    fun changeCamera()

    fun setCameraFacing(facing: IxrerexCameraFacing)

    fun setFlash(turnFlashOn: Boolean)

    /**
     * x and y are in preview-view pixels, as FocusCallback passes them from a tap.
     */
    fun requestFocus(x: Int, y: Int)

    fun setShader(shaderProvider: ShaderProvider)

    fun enableShader(
        enable: Boolean,
        onEnable: ((GLUtils.Program2D) -> Unit)?,
        onRender: ((GLUtils.Program2D) -> Unit)?
    )

    /**
     * Shared target resolutions in landscape, both 16:9: 3840x2160 and 1920x1080.
     */
    companion object {
        // @JvmField makes each one a plain static field for Java callers.
        @JvmField
        val UHD_CAMERA_RESOLUTION = Size(3840, 2160)

        @JvmField
        val FHD_CAMERA_RESOLUTION = Size(1920, 1080)
    }
}
