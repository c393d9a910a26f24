/*
 * Gathers the values a camera frame session works with and exposes each constructor value, except
 * the coroutine context, through an open read-only property, so a subclass can override any of
 * them. It runs as a BaseCoroutineScope built on the given context. Camera actions go out as one
 * CameraCommand.Perform handed to commandQueue. isActive is a plain flag that starts false, and
 * started reports true unless overridden.
 */
package com.jallelor.sdk.volatile_

import android.graphics.SurfaceTexture
import android.util.Size

import com.jallelor.sdk.cameray.CameraParams
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.session.FrameProvider
import com.jallelor.sdk.core.CameraAction
import com.jallelor.sdk.core.CameraCommand
import com.jallelor.sdk.core.CameraEvent
import com.jallelor.sdk.private_.FrameSink
import com.jallelor.sdk.utils.BaseCoroutineScope

import fd.I_2
import fd.u_2
import fd.v_2

internal abstract class CameraFrameScope(
    private val _provider: FrameProvider.Config,
    private val _rotationFlow: u_2<Int>,
    private val _surfaceTextureFlow: u_2<SurfaceTexture>,
    private val _frameSink: FrameSink,
    private val _previewSize: v_2<Size>,
    private val _displayRotation: v_2<Int>,
    private val _sensorOrientation: v_2<Orientation>,
    private val _deviceOrientation: v_2<Orientation>,
    private val _sizeState: I_2<Size>,
    private val _cameraState: I_2<CameraParams>,
    private val _commandQueue: u_2<CameraCommand>,
    private val _eventFlow: u_2<CameraEvent>,
    private val _errorMessage: I_2<String>,
    context: bd.I_2
)
    :
    BaseCoroutineScope(context) {

    companion object {
        @JvmStatic
        fun pairOf(first: Int, second: Int?): Pair<Int, Int?> = Pair(first, second)
    }

    /**
     * Read and written only through isActive.
     */
    private var active = false
    private val _started = true
    open val frameSink get() = _frameSink
    open val rotationFlow get() = _rotationFlow
    open val surfaceTextureFlow get() = _surfaceTextureFlow
    open val previewSize get() = _previewSize
    open val sensorOrientation get() = _sensorOrientation
    open val displayRotation get() = _displayRotation
    open val deviceOrientation get() = _deviceOrientation
    open val provider get() = _provider
    open val sizeState get() = _sizeState

    open val cameraState get() = _cameraState

    open val errorMessage get() = _errorMessage
    /**
     * All actions go into one Perform in the order given; with no arguments an empty list is still
     * sent. It goes through the open commandQueue getter, so an override redirects it.
     */
    fun submitPackages(vararg packages: CameraAction) {
        commandQueue.b(CameraCommand.Perform(packages.toList()))
    }

    open val commandQueue get() = _commandQueue

    open val eventFlow get() = _eventFlow

    // Hooks for subclasses; they do nothing by default.
    open fun finish() {
    }

    open fun reset() {
    }

    open fun prepare() {
    }

    open fun refresh() {
    }

    /**
     * Setting this has no side effects; it only stores the value.
     */
    var isActive: Boolean
        get() {
            return active
        }
        set(value) {
            active = value
        }

    open val started get() = _started
}
