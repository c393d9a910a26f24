/*
 * Converts analysis images into NV21 frames for the host callback.
 */
package ixrerex.camerax

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.CameraManagerInterface
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log

/**
 * Turns each YUV_420_888 image into an NV21 [Frame] with the manager's frame metadata and hands
 * it to [callback]. The image is closed afterwards, also when that fails.
 */
class ImageAnalyzer(
    private val manager: CameraManagerInterface,
    private val callback: CameraCallbackInterface
) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        try {
            // The metadata is copied for each frame, since Frame.Metadata has var fields and the
            // manager's own instance may change later.
            callback.onFrame(Frame(toNv21(image), image.width, image.height, manager.frameMetadata.copy()))
        } catch (e: Exception) {
            // Conversion and callback failures are only logged, so one bad frame doesn't stop
            // analysis.
            Log.printStackTrace(e)
        } finally {
            // close() in finally hands the image back to CameraX; an image left open keeps
            // ImageAnalysis from delivering new ones.
            image.close()
        }
    }

    // NV21: the full luma plane, then V and U interleaved at half resolution, row and pixel strides honoured.
    private fun toNv21(image: ImageProxy): ByteArray {
        val width = image.width
        val height = image.height
        val (yPlane, uPlane, vPlane) = image.planes
        // Y plus interleaved VU: for 640x480 that is 307200 + 2*320*240 = 460800 bytes, or 1.5
        // bytes per pixel.
        val nv21 = ByteArray(width * height + 2 * (width / 2) * (height / 2))
        var out = 0
        for (row in 0 until height) {
            for (column in 0 until width) {
                // Absolute get with stride arithmetic reads padded rows and interleaved chroma
                // alike, and leaves the buffer position unchanged.
                nv21[out++] = yPlane.buffer.get(row * yPlane.rowStride + column * yPlane.pixelStride)
            }
        }
        for (row in 0 until height / 2) {
            for (column in 0 until width / 2) {
                // V comes before U in each pair, which makes the layout NV21 rather than NV12.
                nv21[out++] = vPlane.buffer.get(row * vPlane.rowStride + column * vPlane.pixelStride)
                nv21[out++] = uPlane.buffer.get(row * uPlane.rowStride + column * uPlane.pixelStride)
            }
        }
        return nv21
    }
}
