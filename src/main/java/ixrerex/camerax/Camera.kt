/*
 * The narrow camera surface the manager calls: torch, a combined exposure lock, and capture
 * settings. CameraImpl runs its torch result listener on the executor it is given.
 */
package ixrerex.camerax

import com.ixrerex.commons.camera.CaptureSettings
import java.util.concurrent.Executor

/**
 * The bound camera, as the camera manager uses it.
 */
interface Camera {
    fun enableTorch(on: Boolean, executor: Executor)

    fun isExposureLocked(): Boolean

    fun setExposureLocked(lock: Boolean)

    /** Applies [settings]; [callback], if any, learns whether the camera took them. */
    fun adjustCaptureSettings(settings: CaptureSettings, callback: ((Boolean) -> Unit)?)
}
