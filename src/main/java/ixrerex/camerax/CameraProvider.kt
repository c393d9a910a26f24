/*
 * Wraps ProcessCameraProvider: initialize has to succeed before bindToLifecycle can bind anything.
 */
package ixrerex.camerax

import android.content.Context
import androidx.camera.core.CameraEffect
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

interface CameraProvider {
    /**
     * Stays null until initialize succeeds.
     */
    var processCameraProvider: ProcessCameraProvider?

    /** Gets the camera provider; [callback] learns on the main thread whether that worked. */
    fun initialize(context: Context, callback: (Boolean) -> Unit)

    /**
     * Null use cases are allowed and skipped, and effect may be null; the result is the bound
     * camera, or null when there is no provider.
     */
    fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelector: CameraSelector,
        effect: CameraEffect?,
        vararg useCases: UseCase?
    ): CameraImpl?
}
