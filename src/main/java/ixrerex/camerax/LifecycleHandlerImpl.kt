/*
 * Starts with a fresh owner whose state changes run in mainScope.
 */
package ixrerex.camerax

import kotlinx.coroutines.CoroutineScope

class LifecycleHandlerImpl(mainScope: CoroutineScope) : LifecycleHandler {
    override var lifecycleOwner = LifecycleOwnerImpl(mainScope)
}
