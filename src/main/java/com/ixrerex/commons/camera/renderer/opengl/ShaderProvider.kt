/*
 * Supplies the fragment shader source that ShaderEffect's renderer builds its program from.
 */
package com.ixrerex.commons.camera.renderer.opengl

interface ShaderProvider {
    val fragmentShader: String
}
