/*
 * A lifecycle CameraX can be bound to and driven by hand. Callers set state from any thread, and
 * the registry, which has to be touched on the main thread, is updated by a coroutine in
 * mainScope.
 */
package ixrerex.camerax

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The lifecycle the camera is bound to. Setting [state] moves it there on the main thread.
 */
class LifecycleOwnerImpl(private val mainScope: CoroutineScope) : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    /** The state last asked for; the lifecycle reaches it once mainScope has run the move. */
    @Volatile
    var state: Lifecycle.State = Lifecycle.State.INITIALIZED
        set(value) {
            field = value
            // If mainScope is cancelled, the launch never runs: state changes, but the registry
            // stays where it was.
            mainScope.launch { registry.currentState = value }
        }
}
