/*
 * Drives CameraXManager through CameraHost against StandInDevice's cameras and checks what reaches
 * the callbacks and the camera controls: streaming, pausing, capture, switching lenses, torch,
 * focus, capture settings, the shader path, destroy, and the Camera1 fallback. Most tests wait for
 * frames first, so the camera is open before they act. Expected numbers follow from the device's
 * sizes, with a 1920 x 1080 stream and 3840 x 2160 capture. They also follow from its sensor
 * rotations: 90 for the back lens and 270 for the front.
 */
package com.ixrerex.camerax

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.hardware.camera2.CaptureRequest
import android.os.SystemClock
import android.view.MotionEvent
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.StandInDevice
import com.ixrerex.analytics.Analytics
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.renderer.opengl.GLUtils
import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CameraXManagerTest : CameraHost() {

    /**
     * StandInDevice's back camera, where the last focus action and the capture request options are
     * kept. The `!!` fails the test if the device has no back camera.
     */
    private fun backControl() = StandInDevice.camera(CameraSelector.LENS_FACING_BACK)!!.cameraControl

    @Test
    fun startSendsNv21FramesWithMetadataAndThePreviewSize() {
        start()
        framesFlow()

        val frame = lastFrame!!
        assertEquals(1920, frame.width)
        assertEquals(1080, frame.height)
        // NV21 holds 1920 x 1080 luma bytes plus half as many interleaved VU bytes: 1920 * 1080 *
        // 3 / 2 = 3,110,400.
        assertEquals(1920 * 1080 * 3 / 2, frame.data.size)
        assertEquals(ImageFormat.NV21, frame.metadata.imageFormat)
        // The back sensor is at 90 and the display is at rotation 0, so the orientation is 90 - 0
        // = 90.
        assertEquals(90, frame.metadata.orientation)
        assertTrue(frame.metadata.portrait)
        assertEquals(1, framesStarted.get())
        val (previewSize, settings) = previewSizes.single()
        assertEquals(Size(1920, 1080), previewSize)
        // surface is the FrameLayout size that start gave the view. preview is the 1920 x 1080
        // stream turned to portrait.
        assertEquals(Size(1000, 2000), settings.surface)
        assertEquals(Size(1080, 1920), settings.preview)
        assertFalse(settings.frontFacing)
        assertEquals(90, settings.sensorRotation)
    }

    @Test
    fun pauseStopsFramesAndStartPreviewOrReinitResumesThem() {
        start()
        framesFlow()

        manager.stopPreview(true)
        assertTrue(manager.isPausePreview())
        assertTrue(framesStopped())

        manager.startPreview()
        framesFlow()
        assertFalse(manager.isPausePreview())

        // reinitCamera must bind again, which the second onPreviewSize shows, and only then are
        // frames expected to resume.
        manager.reinitCamera()
        waitFor("preview size again") { previewSizes.size == 2 }
        framesFlow()
    }

    @Test
    fun captureImageHandsTheJpegWithCameraPositionAndOrientation() {
        // Before start there is no camera, so captureImage must neither deliver a picture nor
        // report a failure.
        manager.captureImage()
        idle()
        assertTrue(pictures.isEmpty() && pictureErrors.isEmpty())

        start()
        framesFlow()
        manager.captureImage()
        waitFor("picture") { pictures.isNotEmpty() }

        val picture = pictures.single()
        // 0xFF 0xD8 is the JPEG start-of-image marker. Masking with 0xFF turns the signed bytes
        // into 0..255.
        assertEquals(listOf(0xFF, 0xD8), picture.data.take(2).map { it.toInt() and 0xFF })
        val bitmap = BitmapFactory.decodeByteArray(picture.data, 0, picture.data.size)
        // 3840 x 2160 is the largest size the back camera offers, and the picture is expected to
        // stay landscape, not turned to portrait.
        assertEquals(3840, bitmap.width)
        assertEquals(2160, bitmap.height)
        assertEquals(ImageData.CameraPosition.BACK, picture.cameraPosition)
        assertEquals(activity.resources.configuration.orientation, picture.orientationMode)
    }

    @Test
    fun changeCameraRebindsTheOtherCameraWhileStreaming() {
        start()
        framesFlow()

        // The facing flips at once, but the new preview size arrives only after the rebind,
        // carrying the front sensor's 270.
        manager.changeCamera()
        assertTrue(manager.isFrontFacing())
        waitFor("front preview size") { previewSizes.size == 2 }
        assertTrue(previewSizes.last().second.frontFacing)
        assertEquals(270, previewSizes.last().second.sensorRotation)
        framesFlow()

        manager.changeCamera()
        assertFalse(manager.isFrontFacing())
        waitFor("back preview size") { previewSizes.size == 3 }
        assertEquals(90, previewSizes.last().second.sensorRotation)
        framesFlow()
    }

    @Test
    fun torchFollowsSetFlashOnTheBackCameraAndStaysOffOnTheFront() {
        start(config(flashOnStart = true))
        // The torch state is posted to the main looper, so it is awaited rather than asserted at
        // once.
        waitFor("torch on at start") { manager.isFlashOn }
        assertTrue(manager.getCameraCapabilities().hasFlash)

        manager.setFlash(false)
        waitFor("torch off") { !manager.isFlashOn }

        manager.changeCamera()
        waitFor("front camera") { previewSizes.size == 2 }
        assertFalse(manager.getCameraCapabilities().hasFlash)
        // The front camera has no flash unit, so this request must leave isFlashOn false.
        manager.setFlash(true)
        idle()
        assertFalse(manager.isFlashOn)
    }

    @Test
    fun aTapOrRequestFocusMetersThatPointUnlessPaused() {
        start()
        framesFlow()
        // The first child of the manager's container is the view that takes the touches.
        val view = container!!.getChildAt(0)

        val time = SystemClock.uptimeMillis()
        // The point 250,500 in the 1000 x 2000 view is 0.25,0.25 of it. The quarter turn maps this
        // to the sensor point 0.25, 1 - 0.25 = 0.75.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 250f, 500f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 250f, 500f, 0))
        // In portrait the back sensor (90°) is turned a quarter: a view point x,y is sensor point y, 1 - x.
        val tap = backControl().focusMeteringAction!!
        assertEquals(0.25f, tap.meteringPointsAf.single().x)
        assertEquals(0.75f, tap.meteringPointsAf.single().y)
        // The tap's action must keep its focus: auto-cancel is disabled.
        assertFalse(tap.isAutoCancelEnabled)

        // The point 500,1500 is 0.5,0.75 of the view, which turns to the sensor point 0.75,0.5.
        manager.requestFocus(500, 1500)
        assertEquals(0.75f, backControl().focusMeteringAction!!.meteringPointsAf.single().x)
        assertEquals(0.5f, backControl().focusMeteringAction!!.meteringPointsAf.single().y)

        manager.stopPreview(true)
        // Had this paused request metered, 100,100 would give 0.05,0.9, so a y of 0.5 shows that
        // the earlier action is still the last one.
        manager.requestFocus(100, 100)
        assertEquals(0.5f, backControl().focusMeteringAction!!.meteringPointsAf.single().y)
    }

    @Test
    fun exposureLockAndCaptureSettingsReachTheCamera() {
        start()
        framesFlow()

        manager.setExposureAndWhiteBalanceLock(true)
        assertTrue(manager.isExposureAndWhiteBalanceLocked())
        manager.setExposureAndWhiteBalanceLock(false)
        assertFalse(manager.isExposureAndWhiteBalanceLocked())

        val taken = CopyOnWriteArrayList<Boolean>()
        // The assertion follows without idling, so adjustCaptureSettings is expected to call the
        // callback once, with true, before it returns.
        manager.imageAnalysisCaptureCallback.callback = { taken += it }
        manager.adjustCaptureSettings(CaptureSettings(exposureCompensation = 2))
        assertEquals(listOf(true), taken)
        // The compensation is read back from the back camera's Camera2 request options, where the
        // manager must have added it.
        assertEquals(
            2,
            Camera2CameraControl.from(backControl()).captureRequestOptions
                .getCaptureRequestOption(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, null)
        )
    }

    @Test
    fun anEnabledShaderGetsItsProgramOnceAndRendersEachFrame() {
        start(config(shader = true))
        framesFlow()
        val enabled = CopyOnWriteArrayList<GLUtils.Program2D>()
        val rendered = CopyOnWriteArrayList<GLUtils.Program2D>()
        manager.setShader(object : ShaderProvider {
            override val fragmentShader = "void main() {}"
        })
        // The first callback is expected exactly once with the compiled program. The second is
        // expected on every rendered frame, with that same object.
        manager.enableShader(true, { enabled += it }, { rendered += it })
        waitFor("rendered frames") { rendered.size >= 3 }

        assertEquals("void main() {}", enabled.single().fragmentShader)
        assertTrue(rendered.all { it === enabled.single() })

        manager.enableShader(false, null, null)
        idle()
        val count = rendered.size
        // Frames keep flowing after the shader is disabled, but the render callback count must not
        // grow.
        framesFlow()
        assertEquals(count, rendered.size)
    }

    @Test
    fun destroyReleasesEverythingAndSetupWorksAgain() {
        start()
        framesFlow()

        manager.destroy()
        assertTrue(framesStopped())
        assertNull(manager.cameraCallback)
        assertFalse(manager.isFlashOn)
        assertFalse(manager.getCameraCapabilities().hasFlash)

        // The same manager must start again after destroy. framesStarted counts both starts.
        start()
        framesFlow()
        assertEquals(2, framesStarted.get())
    }

    @Test
    fun camera1FallbackOnNoUsableCameraFailedStartFailedBindOrAnErrorWhileOpen() {
        // Only an external lens: there is neither a front nor a back camera to pick.
        StandInDevice.setCameras(CameraSelector.LENS_FACING_EXTERNAL)
        start()
        waitFor("fallback without front or back camera") { fallbacks.get() == 1 }
        assertEquals(0, framesStarted.get())
        manager.destroy()

        StandInDevice.setCameras()
        start()
        waitFor("fallback when the provider fails to start") { fallbacks.get() == 2 }
        manager.destroy()

        StandInDevice.setCameras(CameraSelector.LENS_FACING_BACK)
        // No offered size passes the filter for 1000 x 300, so binding fails and the manager must
        // fall back.
        start(config(requestedSize = Size(1000, 300)))
        waitFor("fallback when no size passes the filter") { fallbacks.get() == 3 }
        manager.destroy()

        start()
        framesFlow()
        val events = Analytics.events().size
        // The error is raised while the back camera is OPEN. This must yield exactly one
        // cameraXError event, with the state type and error in additionalData, and the fourth
        // fallback.
        StandInDevice.raiseError(ERROR_CAMERA_FATAL)
        waitFor("fallback on an error while open") { fallbacks.get() == 4 }
        val event = Analytics.events().drop(events).single()
        assertEquals("cameraXError", event.name)
        assertEquals("OPEN|StateError(code=$ERROR_CAMERA_FATAL)", event.metaInfo["additionalData"])
    }

    @Test
    fun anErrorWhileClosedIsOnlyReported() {
        start()
        framesFlow()
        manager.stopPreview(true)
        assertTrue(framesStopped())
        val events = Analytics.events().size
        // The error arrives after the pause, when the camera is CLOSED. It must be reported but
        // cause no fallback, and startPreview must still bring frames back.
        StandInDevice.raiseError(ERROR_CAMERA_FATAL)
        idle()

        manager.startPreview()
        framesFlow()
        assertEquals("CLOSED|StateError(code=$ERROR_CAMERA_FATAL)", Analytics.events().drop(events).single().metaInfo["additionalData"])
        assertEquals(0, fallbacks.get())
    }

    private companion object {
        /**
         * Used both to raise the error and to build the expected analytics text.
         */
        const val ERROR_CAMERA_FATAL = 6
    }
}
