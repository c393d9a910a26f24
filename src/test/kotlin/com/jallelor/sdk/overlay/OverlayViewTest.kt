/*
 * Draws an OverlayView onto a canvas that records its drawRect and drawCircle calls as text, then
 * compares the exact sequence. The green, red and blue (overlay) rects are each followed by a dot
 * at their centre. Magenta gets a rect but no dot. A null rect draws neither.
 */
package com.jallelor.sdk.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OverlayViewTest {

    /** Records each frame ("rect") and centre dot ("dot") with its colour, in drawing order. */
    private class RecordingCanvas : Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
        val calls = mutableListOf<String>()

        override fun drawRect(r: Rect, paint: Paint) {
            // %08X prints the ARGB colour, e.g. FF00FF00 for opaque green. toShortString prints
            // [left,top][right,bottom].
            calls += "rect %08X %s".format(paint.color, r.toShortString())
        }

        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            // Only the colour and centre are recorded, so the radius is not checked.
            calls += "dot %08X %.1f,%.1f".format(paint.color, cx, cy)
        }
    }

    private fun overlay() = OverlayView(RuntimeEnvironment.getApplication())

    @Test
    fun drawsGreenRedBlueFramesWithDotsThenMagentaWithout() {
        val view = overlay()
        view.setGreenRect(Rect(0, 0, 10, 10))
        view.setRedRect(Rect(20, 20, 25, 30))
        view.setOverlayRect(Rect(40, 40, 60, 60))
        view.setMagentaRect(Rect(70, 70, 90, 90))
        view.redraw()

        val canvas = RecordingCanvas()
        // onDraw is called directly, so no layout or invalidation pass is involved.
        view.onDraw(canvas)

        assertEquals(
            listOf(
                "rect FF00FF00 [0,0][10,10]", "dot FF00FF00 5.0,5.0",
                "rect FFFF0000 [20,20][25,30]", "dot FFFF0000 22.5,25.0",
                "rect FF0000FF [40,40][60,60]", "dot FF0000FF 50.0,50.0",
                "rect FFFF00FF [70,70][90,90]"
            ),
            canvas.calls
        )
    }

    @Test
    fun nullRectsDrawNeitherFrameNorDot() {
        val view = overlay()
        view.setGreenRect(Rect(0, 0, 10, 10))
        view.setRedRect(null)
        view.setOverlayRect(null)
        view.setMagentaRect(null)
        view.redraw()

        val canvas = RecordingCanvas()
        view.onDraw(canvas)

        assertEquals(listOf("rect FF00FF00 [0,0][10,10]", "dot FF00FF00 5.0,5.0"), canvas.calls)
    }
}
