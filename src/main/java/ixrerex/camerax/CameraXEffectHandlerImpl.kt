/*
 * Keeps the ShaderEffect in a volatile field, so a new value is seen across threads.
 */
package ixrerex.camerax

class CameraXEffectHandlerImpl : CameraXEffectHandler {
    @Volatile
    override var shaderEffect: ShaderEffect? = null
}
