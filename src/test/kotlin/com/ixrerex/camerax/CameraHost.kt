/*
 * Gives Robolectric camera tests a shared base. Before each test it builds an activity and gives
 * StandInDevice a back and a front camera. start() calls the manager's setupUiViews, setup and
 * startPreview in that order. Every callback the manager makes is recorded in atomics,
 * copy-on-write lists or a volatile field, so the test thread sees values written on other
 * threads. waitFor, framesFlow and framesStopped run the main looper between checks, so posted
 * work runs while the test waits. After each test the manager is destroyed if start was reached.
 */
package com.ixrerex.camerax

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.StandInDevice
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.CameraManagerConfig
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.sdk.enums.IxrerexCameraFacing
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** Does the host SDK's part around a CameraXManager, as the tests need it, and records what comes back. */
abstract class CameraHost : CameraCallbackInterface {
    protected lateinit var activity: Activity
    /**
     * One manager per test instance. release destroys it only when setupUiViews has set container.
     */
    protected val manager = CameraXManager()

    /** What the manager added through setupUiViews: the preview's container. */
    protected var container: android.view.ViewGroup? = null

    /**
     * Tests never read this as an absolute number: framesFlow and framesStopped compare it with a
     * snapshot they take first.
     */
    val frameCount = AtomicInteger()

    @Volatile
    var lastFrame: Frame? = null
    val framesStarted = AtomicInteger()
    val previewSizes = CopyOnWriteArrayList<Pair<Size, CameraSettings>>()
    val pictures = CopyOnWriteArrayList<ImageData>()
    val pictureErrors = CopyOnWriteArrayList<Exception>()
    /**
     * Counts fallbackToCamera1 calls. A test that starts several times compares it with a running
     * total (1, 2, 3, 4).
     */
    val fallbacks = AtomicInteger()

    override fun onFrame(frame: Frame) {
        lastFrame = frame
        frameCount.incrementAndGet()
    }

    override fun onCameraFramesStarted() {
        framesStarted.incrementAndGet()
    }

    override fun onPreviewSize(previewSize: Size, cameraSettings: CameraSettings) {
        previewSizes += previewSize.copy() to cameraSettings
    }

    override fun onPictureTaken(imageData: ImageData) {
        pictures += imageData
    }

    override fun onPictureFailed(error: Exception) {
        pictureErrors += error
    }

    override fun fallbackToCamera1() {
        fallbacks.incrementAndGet()
    }

    @Before
    fun device() {
        // Each test begins with these two lenses. Tests that need other cameras call setCameras
        // again before start.
        StandInDevice.setCameras(CameraSelector.LENS_FACING_BACK, CameraSelector.LENS_FACING_FRONT)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun release() {
        // Tests that never started have no container and skip destroy. idle() then runs whatever
        // destroy or the camera left posted on the main looper.
        if (container != null) manager.destroy()
        idle()
    }

    /**
     * front picks FRONT facing, otherwise BACK. The other switches pass straight through to
     * CameraManagerConfig's positional arguments.
     */
    fun config(
        requestedSize: Size? = null,
        front: Boolean = false,
        flashOnStart: Boolean = false,
        shader: Boolean = false
    ) = CameraManagerConfig(
        DeviceRotationManager(activity),
        if (front) IxrerexCameraFacing.FRONT else IxrerexCameraFacing.BACK,
        requestedSize,
        flashOnStart,
        shader
    )

    /** setupUiViews, setup and startPreview, with the preview in a surface of [surface] pixels. */
    fun start(config: CameraManagerConfig = config(), surface: Size = Size(1000, 2000)) {
        // The view the manager hands over is placed in a new FrameLayout at exactly surface
        // pixels, so tests know the preview surface size, 1000 x 2000 by default.
        manager.setupUiViews(activity) { view ->
            container = view as android.view.ViewGroup
            activity.setContentView(FrameLayout(activity).apply {
                addView(view, FrameLayout.LayoutParams(surface.width, surface.height))
            })
        }
        manager.setup(activity, config, this)
        manager.startPreview()
    }

    /** Runs the main looper until [condition] holds; fails after a few seconds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline uses wall-clock time because frames come from real threads. idle() runs
        // only the main-looper tasks that are due, so it is called on every pass.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // After the deadline, one last check runs, so the failure message names what was awaited.
        assertTrue("timed out waiting for $what", condition())
    }

    fun framesFlow() {
        val seen = frameCount.get()
        // It needs two frames beyond the snapshot, so a single frame already in flight when the
        // snapshot was taken cannot satisfy it.
        waitFor("frames") { frameCount.get() >= seen + 2 }
    }

    /** Lets frames that were on their way arrive; true when none came in the next half second. */
    fun framesStopped(): Boolean {
        // The first 200 ms lets frames that were already produced or posted arrive. Only after
        // that is the count taken and watched for 300 ms.
        idle()
        Thread.sleep(200)
        idle()
        val seen = frameCount.get()
        Thread.sleep(300)
        idle()
        return frameCount.get() == seen
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
