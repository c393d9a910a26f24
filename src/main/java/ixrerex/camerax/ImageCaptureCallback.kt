/*
 * Copies the JPEG out of a successful capture, closes the image, lets the manager fill in position
 * and orientation, then reports the picture. Capture errors go straight to the callback, and
 * nothing is called once the callback reference is gone.
 */
package ixrerex.camerax

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.commons.camera.ImageData

/**
 * Hands a captured JPEG, as [ImageData] filled by the manager, or the capture's error to the
 * manager's camera callback.
 */
class ImageCaptureCallback(private val manager: CameraXManager) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {
        val jpeg = try {
            // duplicate() leaves the original buffer's position alone, and the copy is done before
            // close() frees the image's memory.
            val buffer = image.planes[0].buffer.duplicate()
            ByteArray(buffer.remaining()).also { buffer.get(it) }
        } finally {
            image.close()
        }
        // The ImageData is built only after the image is closed, so the callback never touches
        // camera memory.
        val imageData = ImageData(jpeg).also { manager.fillImageData(it) }
        manager.cameraCallback?.get()?.onPictureTaken(imageData)
    }

    override fun onError(exception: ImageCaptureException) {
        manager.cameraCallback?.get()?.onPictureFailed(exception)
    }
}
