/*
 * Obtains the process camera provider asynchronously and binds use cases, with an optional effect,
 * to a lifecycle as one UseCaseGroup.
 */
package ixrerex.camerax

import android.content.Context
import androidx.camera.core.CameraEffect
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.ixrerex.commons.log.Log

class CameraProviderImpl : CameraProvider {

    /**
     * Set by initialize's listener on the main executor and read by bindToLifecycle, hence
     * volatile; a failed start leaves it null.
     */
    @Volatile
    override var processCameraProvider: ProcessCameraProvider? = null

    override fun initialize(context: Context, callback: (Boolean) -> Unit) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            // A failed future is logged and turned into null, so callback gets false rather than
            // an exception.
            val provider = try {
                future.get()
            } catch (e: Exception) {
                Log.e("CameraProviderImpl", "Camera provider failed to start: $e")
                null
            }
            processCameraProvider = provider
            callback(provider != null)
        }, context.mainExecutor)
    }

    override fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelector: CameraSelector,
        effect: CameraEffect?,
        vararg useCases: UseCase?
    ): CameraImpl? {
        // Before initialize succeeds there is no provider, and nothing is bound.
        val provider = processCameraProvider ?: return null
        val group = UseCaseGroup.Builder().apply {
            // Null use cases are dropped, so callers can pass optional ones in place; the effect,
            // if any, joins the same group.
            useCases.filterNotNull().forEach { addUseCase(it) }
            effect?.let { addEffect(it) }
        }.build()
        // Exceptions from binding aren't caught here and reach the caller.
        return CameraImpl(provider.bindToLifecycle(lifecycleOwner, cameraSelector, group))
    }
}
