package com.ixrerex.commons.camera

/**
 * A preview frame: [data] holds the image in [Metadata.imageFormat].
 */
class Frame(val data: ByteArray, val width: Int, val height: Int, val metadata: Metadata) {

    /**
     * @param orientation the clockwise rotation in degrees that turns the frame upright on screen.
     */
    data class Metadata(var orientation: Int = 0, var imageFormat: Int = 0, var portrait: Boolean = true)
}
