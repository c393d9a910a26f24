/*
 * A mutable width and height; ratio divides as floats, so 1920x1080 gives about 1.78.
 */
package com.ixrerex.commons.camera

data class Size(var width: Int, var height: Int) {
    val ratio: Float
        get() = width.toFloat() / height

    fun isEmpty() = width == 0 || height == 0

    /** The same size turned by 90 degrees. */
    fun flip() = Size(height, width)
}
