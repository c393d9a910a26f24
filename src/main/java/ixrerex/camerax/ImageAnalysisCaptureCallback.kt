/*
 * Overrides none of CaptureCallback's methods; it only carries the callback field, which is
 * volatile so it can be read across threads.
 */
package ixrerex.camerax

import android.hardware.camera2.CameraCaptureSession

/**
 * The capture callback of the preview's session. [callback], which the host may set, learns
 * whether the settings of adjustCaptureSettings were taken.
 */
class ImageAnalysisCaptureCallback : CameraCaptureSession.CaptureCallback() {
    @Volatile
    var callback: ((Boolean) -> Unit)? = null
}
