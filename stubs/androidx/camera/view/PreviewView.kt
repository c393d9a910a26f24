// Stand-in for CameraX and the camera device (see README, "Stand-ins"): not CameraX's code.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

/** The preview's place on screen. The stand-in device draws no picture into it. */
class PreviewView(context: Context) : FrameLayout(context) {
    /**
     * Ignores each request, while CameraX's provider gives it a surface.
     */
    val surfaceProvider = Preview.SurfaceProvider { }
}
