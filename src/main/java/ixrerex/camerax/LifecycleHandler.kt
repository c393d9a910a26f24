/*
 * Exposes the lifecycle owner the camera binds to; the owner can be replaced.
 */
package ixrerex.camerax

interface LifecycleHandler {
    var lifecycleOwner: LifecycleOwnerImpl
}
