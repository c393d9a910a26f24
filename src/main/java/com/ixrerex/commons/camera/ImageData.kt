/*
 * A captured JPEG; cameraPosition and orientationMode stay null until the manager's fillImageData
 * sets them.
 */
package com.ixrerex.commons.camera

/**
 * A picture: [data] holds the JPEG bytes.
 */
class ImageData(val data: ByteArray) {
    var cameraPosition: CameraPosition? = null
    var orientationMode: Int? = null

    enum class CameraPosition {
        FRONT,
        BACK
    }
}
