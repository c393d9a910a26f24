/*
 * Reads the screen orientation and the display rotation live from the context on every access.
 * Nothing is cached, so the values follow configuration changes without any listener.
 */
package com.ixrerex.commons.utils

import android.content.Context
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.view.Display

/**
 * The screen's orientation and the display's rotation, read from [context] each time they are asked for.
 */
class DeviceRotationManager(private val context: Context) {

    /** One of Configuration.ORIENTATION_*. */
    val screenOrientation: Int
        get() = context.resources.configuration.orientation

    /**
     * False for landscape and also for ORIENTATION_UNDEFINED.
     */
    val isScreenPortrait: Boolean
        get() = screenOrientation == Configuration.ORIENTATION_PORTRAIT

    /** One of Surface.ROTATION_*. */
    val displayRotation: Int
        get() = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
            .getDisplay(Display.DEFAULT_DISPLAY).rotation
}
