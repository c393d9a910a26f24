/*
 * Reports the current camera's abilities by calling cameraGetter on each access.
 */
package com.ixrerex.camerax

import com.ixrerex.commons.camera.CameraCapabilities
import ixrerex.camerax.Camera
import ixrerex.camerax.CameraImpl
import ixrerex.camerax.CameraProvider
import ixrerex.camerax.CameraStateListener

/**
 * What the current camera, as [cameraGetter] gives it, can do.
 */
class CameraXCapabilities(
    private val cameraProvider: CameraProvider,
    private val cameraStateListener: CameraStateListener,
    private val cameraGetter: () -> Camera?
) : CameraCapabilities {

    /**
     * False when there is no camera or it isn't a CameraImpl; it is read fresh each time, so it
     * follows camera switches.
     */
    override val hasFlash: Boolean
        get() = (cameraGetter() as? CameraImpl)?.cameraX?.cameraInfo?.hasFlashUnit() ?: false
}
