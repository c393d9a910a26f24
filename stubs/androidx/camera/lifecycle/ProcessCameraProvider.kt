// Stand-in for CameraX and the camera device (see README, "Stand-ins"): not CameraX's code.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.StandInDevice
import androidx.camera.core.StandInFuture
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

/** Binds use cases to the stand-in device's cameras. Binding and unbinding run on the main thread. */
class ProcessCameraProvider private constructor() {

    fun hasCamera(cameraSelector: CameraSelector) = StandInDevice.find(cameraSelector) != null

    /**
     * Has no main-thread check, unlike CameraX, whose bindToLifecycle throws IllegalStateException
     * off the main thread.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, useCaseGroup: UseCaseGroup): Camera {
        val camera = StandInDevice.find(cameraSelector)
            ?: throw IllegalArgumentException("No camera matches the selector")
        camera.bind(lifecycleOwner, useCaseGroup)
        return camera
    }

    fun isBound(useCase: UseCase) = useCase.camera != null

    fun unbindAll() = StandInDevice.cameras.forEach { it.unbindAll() }

    companion object {
        private val instance = ProcessCameraProvider()

        /** Fails when the device has no camera at all. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            StandInFuture<ProcessCameraProvider>().apply {
                if (StandInDevice.cameras.isEmpty()) {
                    completeExceptionally(IllegalStateException("No camera on this device"))
                } else {
                    complete(instance)
                }
            }
    }
}
