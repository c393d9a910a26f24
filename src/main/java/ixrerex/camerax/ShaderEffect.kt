/*
 * Wraps a Renderer as a CameraX preview CameraEffect, so preview frames pass through it. The host
 * sets the shader and callbacks from any thread through volatile fields. Surface setup, frame
 * handling and release all run on the main looper through mainHandler. The program is built lazily
 * on the first enabled frame and dropped on a frame that arrives disabled, so enabling again calls
 * onEnable again.
 */
package ixrerex.camerax

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.camera.core.CameraEffect
import androidx.camera.core.SurfaceProcessor
import androidx.camera.core.SurfaceRequest
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.renderer.opengl.GLUtils
import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider

/**
 * A preview effect: the camera draws each preview frame into [renderer]'s surface, and the
 * renderer runs the host's shader on it.
 */
class ShaderEffect {
    val renderer = Renderer()

    /**
     * renderer.mainHandler::post serves as the executor on which CameraX calls the processor.
     */
    val effect = CameraEffect(CameraEffect.PREVIEW, renderer.mainHandler::post, renderer)

    /**
     * Stand-in for a GL renderer (see README, "Stand-ins"): no GL runs here. It takes the
     * camera's frames on a SurfaceTexture and, while enabled, hands the shader's program to
     * onEnable once and to onRender for each frame, where a GL renderer would draw with it.
     */
    class Renderer : SurfaceProcessor {
        /** Where the camera's frames arrive and the surface is made and released. */
        internal val mainHandler = Handler(Looper.getMainLooper())

        @Volatile
        private var shaderProvider: ShaderProvider? = null

        @Volatile
        private var enabled = false

        @Volatile
        private var onEnable: ((GLUtils.Program2D) -> Unit)? = null

        @Volatile
        private var onRender: ((GLUtils.Program2D) -> Unit)? = null

        // The size a GL renderer would draw the frame at.
        @Volatile
        private var frameSize = Size(0, 0)

        // Touched on the main thread only, where the camera's frames arrive.
        private var program: GLUtils.Program2D? = null
        private var surfaceTexture: SurfaceTexture? = null
        private var surface: Surface? = null

        fun setShader(provider: ShaderProvider) {
            shaderProvider = provider
        }

        fun enableShader(
            enable: Boolean,
            onEnable: ((GLUtils.Program2D) -> Unit)?,
            onRender: ((GLUtils.Program2D) -> Unit)?
        ) {
            this.onEnable = onEnable
            this.onRender = onRender
            // enabled is written last, so a frame that sees it true also sees the new callbacks.
            enabled = enable
        }

        fun setFrameSize(size: Size) {
            frameSize = size
        }

        /** Stops rendering and lets go of the camera's surface. */
        fun release() {
            // The flags are cleared at once, so the next frame renders nothing; the surface itself
            // is released on the main thread, where frames and onInputSurface use it.
            enabled = false
            onEnable = null
            onRender = null
            mainHandler.post {
                surface?.release()
                surfaceTexture?.release()
                surface = null
                surfaceTexture = null
            }
        }

        override fun onInputSurface(request: SurfaceRequest) {
            val texture = SurfaceTexture(0).apply {
                // The texture's buffers match the resolution CameraX asks for.
                setDefaultBufferSize(request.resolution.width, request.resolution.height)
                // Frame-available calls go to mainHandler, the only thread that touches program
                // and the surface.
                setOnFrameAvailableListener({ onFrame() }, mainHandler)
            }
            surfaceTexture = texture
            // provideSurface gives the surface to CameraX, which draws preview frames into it.
            surface = Surface(texture).also { request.provideSurface(it) }
        }

        private fun onFrame() {
            if (!enabled) {
                // Forgetting the program here makes the next enabled frame build a new one and
                // call onEnable again.
                program = null
                return
            }
            // Without a provider, frames pass with no program built and onEnable waits.
            val provider = shaderProvider ?: return
            // Example: enabling and then three frames give one onEnable call and three onRender
            // calls, all with the same program.
            val current = program ?: GLUtils.Program2D(provider.fragmentShader).also {
                program = it
                onEnable?.invoke(it)
            }
            onRender?.invoke(current)
        }
    }
}
