/*
 * The preview view and its container are held through weak references, so the UI object doesn't
 * keep them alive; setup creates them and hands the container to addView.
 */
package ixrerex.camerax

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import java.lang.ref.WeakReference

interface CameraUi {
    var previewViewRef: WeakReference<PreviewView>?
    var containerRef: WeakReference<FrameLayout>?

    fun setup(context: Context, addView: (view: View) -> Unit)

    fun setFocusCallback(focusCallback: FocusCallback)

    fun show()

    fun hide()
}
