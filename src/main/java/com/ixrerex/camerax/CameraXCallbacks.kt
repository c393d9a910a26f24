/*
 * Each helper forwards one notification to the manager's camera callback through
 * cameraCallback?.get(), so nothing is called when either one is null.
 */
package com.ixrerex.camerax

// What CameraXManager tells its camera callback, launched in its mainScope.

internal fun startCameraFrames(manager: CameraXManager) {
    manager.cameraCallback?.get()?.onCameraFramesStarted()
}

internal fun notifyPreviewSize(manager: CameraXManager) {
    manager.cameraCallback?.get()?.onPreviewSize(manager.previewSize, manager.cameraSettings)
}

internal fun fallbackToCamera1Coroutine(manager: CameraXManager) {
    manager.cameraCallback?.get()?.fallbackToCamera1()
}
