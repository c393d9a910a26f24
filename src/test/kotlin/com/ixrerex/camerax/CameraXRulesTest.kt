/*
 * Pins down the rules the manager applies between camera and screen: which lens it opens, and how
 * frame orientation combines sensor and display rotation. It also covers how the preview is scaled
 * to cover the surface, and how ImageAnalyzer packs a padded YUV_420_888 image into NV21. The
 * class inherits CameraHost's recording callbacks and two-camera device. Where a test needs a
 * different device, display or configuration, it changes them before start.
 */
package com.ixrerex.camerax

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import androidx.camera.core.StandInDevice
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import ixrerex.camerax.ImageAnalyzer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class CameraXRulesTest : CameraHost() {

    /**
     * On this device, a sensor rotation of 90 means the back lens was opened and 270 the front.
     * Destroying and clearing lets the next call start fresh.
     */
    private fun startedFacing(front: Boolean): Int {
        start(config(front = front))
        waitFor("preview size") { previewSizes.isNotEmpty() }
        val sensorRotation = previewSizes.last().second.sensorRotation
        manager.destroy()
        previewSizes.clear()
        return sensorRotation
    }

    @Test
    fun lensChoiceTakesTheRequestedFrontWhenPresentThenBackThenFront() {
        assertEquals(270, startedFacing(front = true))
        assertEquals(90, startedFacing(front = false))

        StandInDevice.setCameras(CameraSelector.LENS_FACING_BACK)
        // With a single lens, the manager is expected to take it whichever facing was asked for.
        assertEquals(90, startedFacing(front = true))

        StandInDevice.setCameras(CameraSelector.LENS_FACING_FRONT)
        assertEquals(270, startedFacing(front = false))
    }

    @Test
    fun frameOrientationAddsDisplayRotationForTheFrontLensAndSubtractsItForTheBack() {
        val display = (activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
        // Rotation 270 is 270 degrees. For the back lens the result is (90 - 270 + 360) % 360 =
        // 180.
        shadowOf(display).setRotation(Surface.ROTATION_270)
        start()
        framesFlow()
        assertEquals(180, lastFrame!!.metadata.orientation)

        shadowOf(display).setRotation(Surface.ROTATION_90)
        manager.changeCamera()
        waitFor("front preview size") { previewSizes.size == 2 }
        // Front lens: (270 + 90) % 360 = 0. frameMetadata must already hold this once the preview
        // size is reported, before the next frame.
        assertEquals(0, manager.frameMetadata.orientation)
        framesFlow()
        assertEquals(0, lastFrame!!.metadata.orientation)
    }

    @Test
    fun scaledPreviewCoversThePortraitSurface() {
        start(surface = Size(1000, 2000))
        waitFor("preview size") { previewSizes.isNotEmpty() }
        assertEquals(Size(1080, 1920), manager.cameraSettings.preview)
        // Covering 1000 x 2000 with 1080 x 1920 needs the larger scale, 2000 / 1920. This gives
        // 1080 * 2000 / 1920 = 1125 by 2000.
        assertEquals(Size(1125, 2000), manager.cameraSettings.scaledPreview)
    }

    @Test
    fun scaledPreviewCoversTheLandscapeSurface() {
        // A landscape configuration keeps the stream at 1920 x 1080. Scaling by 2000 / 1920 gives
        // 2000 x 1125.
        RuntimeEnvironment.setQualifiers("+land")
        start(surface = Size(2000, 1000))
        waitFor("preview size") { previewSizes.isNotEmpty() }
        assertFalse(manager.frameMetadata.portrait)
        assertEquals(Size(1920, 1080), manager.cameraSettings.preview)
        assertEquals(Size(2000, 1125), manager.cameraSettings.scaledPreview)
    }

    @Test
    fun aSquarePreviewIsScaledToASquareOfTheLongerSide() {
        start(config(requestedSize = Size(1080, 1080)), surface = Size(1000, 2000))
        waitFor("preview size") { previewSizes.isNotEmpty() }
        assertEquals(Size(1080, 1080), manager.cameraSettings.preview)
        // A square must be scaled up to the surface's longer side, 2000, to cover 1000 x 2000.
        assertEquals(Size(2000, 2000), manager.cameraSettings.scaledPreview)
    }

    @Test
    fun nv21TakesLumaRowsAndInterleavesVuFromPaddedStrides() {
        // A 4x2 image whose rows are padded to 6 bytes, with U and V sharing one interleaved buffer.
        val luma = byteArrayOf(1, 2, 3, 4, 0, 0, 5, 6, 7, 8, 0, 0)
        // V starts one byte into the same buffer as U. With pixel stride 2, U reads 10 and 11, and
        // V reads 20 and 21.
        val chroma = byteArrayOf(10, 20, 11, 21)
        val image = object : ImageProxy {
            override val width = 4
            override val height = 2
            override val format = android.graphics.ImageFormat.YUV_420_888
            override val planes = arrayOf<ImageProxy.PlaneProxy>(
                plane(ByteBuffer.wrap(luma), 6, 1),
                plane(ByteBuffer.wrap(chroma), 6, 2),
                plane(ByteBuffer.wrap(chroma, 1, 3).slice(), 6, 2)
            )
            var closed = false
            override fun close() {
                closed = true
            }
        }
        val frames = mutableListOf<Frame>()
        // Every callback is delegated to this test except onFrame, which is collected locally.
        val callback = object : CameraCallbackInterface by this {
            override fun onFrame(frame: Frame) {
                frames += frame
            }
        }

        ImageAnalyzer(manager, callback).analyze(image)

        // The row padding 0,0 is dropped from each luma row. The chroma follows as V,U pairs:
        // 20,10 then 21,11.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 20, 10, 21, 11), frames.single().data)
        // The analyzer must close the image it was given.
        assertTrue(image.closed)
    }

    private fun plane(buffer: ByteBuffer, rowStride: Int, pixelStride: Int) = object : ImageProxy.PlaneProxy {
        override val buffer = buffer
        override val rowStride = rowStride
        override val pixelStride = pixelStride
    }
}
