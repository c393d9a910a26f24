/*
 * A mutable holder the manager fills and passes with onPreviewSize; every size starts at 0x0,
 * which Size.isEmpty reports as empty.
 */
package com.ixrerex.commons.camera

/**
 * What the camera works with: the surface that shows the preview, the preview size in screen
 * orientation and scaled to cover the surface, and the camera in use.
 */
class CameraSettings {
    var surface = Size(0, 0)
    var preview = Size(0, 0)
    var scaledPreview = Size(0, 0)
    var frontFacing = false
    var sensorRotation = 0
    var capabilities: CameraCapabilities? = null
}
