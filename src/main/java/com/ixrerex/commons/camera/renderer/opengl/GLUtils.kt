/*
 * Holds GL helper types; Program2D carries only fragment shader source.
 */
package com.ixrerex.commons.camera.renderer.opengl

object GLUtils {
    /** A program that draws the camera image through [fragmentShader]. */
    class Program2D(val fragmentShader: String)
}
