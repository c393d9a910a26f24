/*
 * The host implements this to learn when preview frames start, the preview size, each frame,
 * capture results, and when to switch to its Camera1 manager.
 */
package com.ixrerex.commons.camera

/**
 * What a camera manager reports to the host SDK.
 */
interface CameraCallbackInterface {
    fun onCameraFramesStarted()

    fun onPreviewSize(previewSize: Size, cameraSettings: CameraSettings)

    fun onFrame(frame: Frame)

    fun onPictureTaken(imageData: ImageData)

    fun onPictureFailed(error: Exception)

    /** CameraX can't serve this device: the host switches to its Camera1 manager. */
    fun fallbackToCamera1()
}
