/*
 * Forwards preview taps to the manager's requestFocus, with coordinates unchanged.
 */
package ixrerex.camerax

import com.ixrerex.commons.camera.CameraManagerInterface

/**
 * Hands a tap on the preview, in preview pixels, to the camera manager as a focus request.
 */
class FocusCallback(private val manager: CameraManagerInterface) {
    fun onFocus(x: Int, y: Int) = manager.requestFocus(x, y)
}
