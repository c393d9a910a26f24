/*
 * Runs a CameraXManager through one session under Robolectric and prints one line per step:
 * preview, capture, camera switch, torch, tap to focus, pause and resume, and destroy, then an
 * OverlayView drawn into a bitmap and a FileData cleared. The class is its own camera callback.
 * onFrame counts frames and keeps the newest, and onPictureTaken keeps the picture; both use
 * atomic or volatile fields because the test thread reads them. Every wait polls through waitFor,
 * which idles the main looper so work posted there runs, and fails the run after ten seconds.
 */
package com.ixrerex.example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.StandInDevice
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.CameraManagerConfig
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.util.FileData
import com.jallelor.sdk.overlay.OverlayView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.system.exitProcess

/**
 * The host SDK's part, once: Robolectric is the Android host here, and JUnit only starts it.
 * Each step prints one line with what came back.
 */
@RunWith(RobolectricTestRunner::class)
class CameraXExample : CameraCallbackInterface {
    /**
     * Counts every frame onFrame receives; awaitFrames and the pause check compare it against
     * snapshots taken earlier.
     */
    private val frames = AtomicInteger()

    /**
     * Written by onFrame and read by frameLine on the test thread, hence volatile.
     */
    @Volatile
    private var lastFrame: Frame? = null

    /**
     * Stays null until onPictureTaken, which the capture step polls for.
     */
    @Volatile
    private var picture: ImageData? = null

    override fun onFrame(frame: Frame) {
        lastFrame = frame
        frames.incrementAndGet()
    }

    override fun onCameraFramesStarted() = println("callback: camera frames started")

    override fun onPreviewSize(previewSize: Size, cameraSettings: CameraSettings) =
        println("callback: preview size ${previewSize.width}x${previewSize.height}, on screen ${cameraSettings.preview.width}x${cameraSettings.preview.height}, scaled ${cameraSettings.scaledPreview.width}x${cameraSettings.scaledPreview.height}")

    override fun onPictureTaken(imageData: ImageData) {
        picture = imageData
    }

    override fun onPictureFailed(error: Exception) = println("callback: picture failed: $error")

    override fun fallbackToCamera1() = println("callback: fall back to Camera1")

    @Test
    fun run() {
        // setup() takes the activity through create, start, resume and visible, so it can hold
        // content views.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = CameraXManager()
        val config = CameraManagerConfig(rotationManager = DeviceRotationManager(activity))
        lateinit var container: ViewGroup

        // The lambda keeps the manager's view as the container the tap step uses, and lays it out
        // at a fixed 1080x2160 so the preview has a size.
        manager.setupUiViews(activity) { view ->
            container = view as ViewGroup
            activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(1080, 2160)) })
        }
        manager.setup(activity, config, this)
        manager.startPreview()
        // Three new frames show the preview runs; waitFor throws if they don't arrive within ten
        // seconds.
        awaitFrames(3)
        println("start: ${frameLine()}")

        manager.captureImage()
        waitFor { picture != null }
        picture!!.let { println("captureImage: ${it.data.size} JPEG bytes, camera ${it.cameraPosition}, orientation mode ${it.orientationMode}") }

        manager.changeCamera()
        // Counting goes on from before the switch, so this waits for three frames beyond the
        // current count, which come from the switched camera.
        awaitFrames(3)
        println("changeCamera: front facing ${manager.isFrontFacing()}, ${frameLine()}")

        manager.setFlash(true)
        // Runs work queued on the main looper before isFlashOn is read.
        idle()
        println("setFlash(true): torch on ${manager.isFlashOn}, camera has a flash ${manager.getCameraCapabilities().hasFlash}")

        // Child 0 of the container is the view that takes the tap.
        val preview = container.getChildAt(0)
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point make a full tap; a listener that acts only on
        // ACTION_UP, as in CameraUiImpl, ignores the DOWN alone.
        preview.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 270f, 540f, 0))
        preview.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 270f, 540f, 0))
        // Reads back the one autofocus metering point the tap left on the front camera's control,
        // which is current since changeCamera.
        val point = StandInDevice.camera(CameraSelector.LENS_FACING_FRONT)!!.cameraControl.focusMeteringAction!!.meteringPointsAf.single()
        println("tap at 270,540: focus point ${point.x},${point.y} of the sensor")

        manager.stopPreview(true)
        // The first sleep and idle let frames already under way land before the snapshot; the
        // second 300 ms window should add none while paused.
        Thread.sleep(300)
        idle()
        val paused = frames.get()
        Thread.sleep(300)
        idle()
        println("stopPreview(true): paused ${manager.isPausePreview()}, frames while paused ${frames.get() - paused}")

        manager.startPreview()
        awaitFrames(3)
        println("startPreview: ${frameLine()}")

        manager.destroy()
        idle()
        println("destroy: callback released ${manager.cameraCallback == null}, torch on ${manager.isFlashOn}")

        // The four rects sit in the four quadrants of the 200x200 bitmap; x 10 or 110 at y 50 or
        // 150 is the left edge of each at mid-height, e.g. Rect(10, 10, 90, 90) has its left edge
        // at x 10, mid-height 50.
        val overlay = OverlayView(activity)
        overlay.setGreenRect(Rect(10, 10, 90, 90))
        overlay.setRedRect(Rect(110, 10, 190, 90))
        overlay.setOverlayRect(Rect(10, 110, 90, 190))
        overlay.setMagentaRect(Rect(110, 110, 190, 190))
        overlay.redraw()
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        overlay.onDraw(Canvas(bitmap))
        // %08X prints each ARGB pixel as eight hex digits, alpha first.
        println(
            "OverlayView drawn into a bitmap: %08X, %08X, %08X, %08X at the left edges of the green, red, blue and magenta frames".format(
                bitmap.getPixel(10, 50), bitmap.getPixel(110, 50), bitmap.getPixel(10, 150), bitmap.getPixel(110, 150)
            )
        )

        // createTempFile makes an empty file, so the last line shows whether clear() removed it.
        val file = File.createTempFile("example", ".jpg")
        val fileData = FileData().apply {
            path = file.path
            mimeType = "image/jpeg"
        }
        println("FileData: ${fileData.fileName}, has path ${fileData.hasPath}")
        fileData.clear()
        println("FileData.clear(): file exists ${file.exists()}, has path ${fileData.hasPath}, mime type '${fileData.mimeType}'")
    }

    /**
     * Throws if no frame has arrived yet; callers only use it after awaitFrames.
     */
    private fun frameLine() = lastFrame!!.let {
        "${frames.get()} frames, last ${it.width}x${it.height} NV21 (${it.data.size} bytes), orientation ${it.metadata.orientation}"
    }

    /**
     * The target is relative to the current count: with 12 frames counted, awaitFrames(3) waits
     * until the count reaches 15.
     */
    private fun awaitFrames(count: Int) {
        val target = frames.get() + count
        waitFor { frames.get() >= target }
    }

    /**
     * Polls every 10 ms and idles the main looper on each pass so callbacks posted there can run;
     * check throws IllegalStateException once 10 000 ms have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "the camera did not answer" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Runs every task queued on Robolectric's paused main looper right away.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Runs the test class through JUnitCore, prints each failure's trace, and exits with 0 on success
 * or 1 otherwise.
 */
fun main() {
    val result = JUnitCore().run(CameraXExample::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
