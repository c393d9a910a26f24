/*
 * Describes what a camera can do; hasFlash is the only ability it declares.
 */
package com.ixrerex.commons.camera

interface CameraCapabilities {
    val hasFlash: Boolean
}
