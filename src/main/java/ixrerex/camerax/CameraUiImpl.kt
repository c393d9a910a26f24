/*
 * Builds a FrameLayout holding a PreviewView that fills it, gives the container to the host
 * through addView, and keeps both only through weak references. A touch listener forwards taps to
 * the focus callback, which may be set before or after setup. show and hide change the preview's
 * visibility only and leave the container in place.
 */
package ixrerex.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import java.lang.ref.WeakReference

/**
 * The preview view inside a container that the host adds to its layout.
 */
class CameraUiImpl : CameraUi {
    override var previewViewRef: WeakReference<PreviewView>? = null
    override var containerRef: WeakReference<FrameLayout>? = null

    /**
     * Set through setFocusCallback and read in the touch listener, hence volatile.
     */
    @Volatile
    private var focusCallback: FocusCallback? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun setup(context: Context, addView: (view: View) -> Unit) {
        val previewView = PreviewView(context)
        val container = FrameLayout(context)
        container.addView(
            previewView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // A tap, that is a touch that ends on the preview, asks for focus at that point.
        previewView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Coordinates are relative to the preview view, in pixels; with no callback set,
                // the tap asks for no focus.
                focusCallback?.onFocus(event.x.toInt(), event.y.toInt())
                // performClick keeps accessibility click handling working, since the listener
                // consumes the event.
                view.performClick()
            }
            // Consuming every event, the DOWN included, keeps the gesture coming to this view
            // through the UP.
            true
        }
        previewViewRef = WeakReference(previewView)
        containerRef = WeakReference(container)
        addView(container)
    }

    override fun setFocusCallback(focusCallback: FocusCallback) {
        this.focusCallback = focusCallback
    }

    override fun show() {
        previewViewRef?.get()?.visibility = View.VISIBLE
    }

    override fun hide() {
        // INVISIBLE keeps the preview's layout space, unlike GONE.
        previewViewRef?.get()?.visibility = View.INVISIBLE
    }
}
