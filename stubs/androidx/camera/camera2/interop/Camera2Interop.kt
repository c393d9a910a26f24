// Stand-in for CameraX and the camera device (see README, "Stand-ins"): not CameraX's code.
package androidx.camera.camera2.interop

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import androidx.camera.core.CameraControl
import androidx.camera.core.StandInCamera
import androidx.camera.core.Preview
import androidx.camera.core.StandInFuture
import com.google.common.util.concurrent.ListenableFuture

object Camera2Interop {
    /** The stand-in device reports no capture results, so the session callback is not called. */
    class Extender(@Suppress("UNUSED_PARAMETER") builder: Preview.Builder) {
        fun setSessionCaptureCallback(@Suppress("UNUSED_PARAMETER") callback: CameraCaptureSession.CaptureCallback) = this
    }
}

class CaptureRequestOptions internal constructor(internal val options: Map<CaptureRequest.Key<*>, Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> getCaptureRequestOption(key: CaptureRequest.Key<T>, valueIfMissing: T?): T? =
        if (options.containsKey(key)) options[key] as T? else valueIfMissing

    class Builder {
        private val options = LinkedHashMap<CaptureRequest.Key<*>, Any?>()

        fun <T> setCaptureRequestOption(key: CaptureRequest.Key<T>, value: T) = apply { options[key] = value }

        fun build() = CaptureRequestOptions(LinkedHashMap(options))
    }
}

/** The capture request options that the camera applies on top of its own. */
class Camera2CameraControl private constructor(private val control: StandInCamera) {
    val captureRequestOptions: CaptureRequestOptions
        get() = control.captureRequestOptions

    fun addCaptureRequestOptions(bundle: CaptureRequestOptions): ListenableFuture<Void?> {
        synchronized(control) {
            control.captureRequestOptions = CaptureRequestOptions(control.captureRequestOptions.options + bundle.options)
        }
        // The future here is complete on return. In CameraX it completes only once the camera has
        // applied the options.
        return StandInFuture<Void?>().apply { complete(null) }
    }

    companion object {
        @JvmStatic
        fun from(cameraControl: CameraControl) = Camera2CameraControl(cameraControl as StandInCamera)
    }
}
