package ixrerex.camerax

/**
 * Holds the current ShaderEffect, or null when none is set.
 */
interface CameraXEffectHandler {
    var shaderEffect: ShaderEffect?
}
