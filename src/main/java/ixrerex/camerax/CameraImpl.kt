/*
 * Adapts a bound CameraX camera to Camera. The torch goes through CameraControl and only logs
 * failures. Exposure and white-balance locks are set and read together as Camera2 capture-request
 * options through the interop layer. Exposure compensation is set the same way, and its success
 * goes to an optional callback.
 */
package ixrerex.camerax

import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.TorchState
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.log.Log
import java.util.concurrent.Executor

class CameraImpl(val cameraX: androidx.camera.core.Camera) : Camera {

    /**
     * True only while CameraX's torch state LiveData holds ON; a null value before the first
     * update counts as off.
     */
    val isTorchOn: Boolean
        get() = cameraX.cameraInfo.torchState.value == TorchState.ON

    override fun enableTorch(on: Boolean, executor: Executor) {
        val result = cameraX.cameraControl.enableTorch(on)
        result.addListener({
            try {
                // get() rethrows the future's failure, which is logged here and nowhere else; the
                // caller learns nothing of it.
                result.get()
            } catch (e: Exception) {
                Log.e("CameraImpl", "Torch could not be turned ${if (on) "on" else "off"}: $e")
            }
        }, executor)
    }

    override fun isExposureLocked(): Boolean {
        val options = Camera2CameraControl.from(cameraX.cameraControl).captureRequestOptions
        // Reports locked only when both the AE and AWB locks are true; an option that was never
        // set reads as the default false.
        return options.getCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, false) == true &&
            options.getCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, false) == true
    }

    override fun setExposureLocked(lock: Boolean) {
        // addCaptureRequestOptions merges with the options already set, so locking leaves an
        // earlier exposure compensation in place.
        Camera2CameraControl.from(cameraX.cameraControl).addCaptureRequestOptions(
            CaptureRequestOptions.Builder()
                .setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, lock)
                .setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, lock)
                .build()
        )
    }

    override fun adjustCaptureSettings(settings: CaptureSettings, callback: ((Boolean) -> Unit)?) {
        val result = Camera2CameraControl.from(cameraX.cameraControl).addCaptureRequestOptions(
            CaptureRequestOptions.Builder()
                .setCaptureRequestOption(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, settings.exposureCompensation)
                .build()
        )
        result.addListener({
            // runCatching turns a failed future into false; Runnable::run calls the listener on
            // whichever thread completes the future, so callback can't assume the main thread.
            callback?.invoke(runCatching { result.get() }.isSuccess)
        }, Runnable::run)
    }
}
