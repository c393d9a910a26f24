/*
 * Declares an injectable set of coroutine contexts, pairing a dispatcher with a scope for main,
 * immediate main, background and IO work, plus calls to launch suspend blocks on main, cancel
 * everything, or fork a provider.
 */
package com.ixrerex.core.scope

import com.ixrerex.core.Injected
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Injected
interface ScopeProviderInterface {
    val mainDispatcher: CoroutineDispatcher

    val mainScope: CoroutineScope

    val mainImmediateDispatcher: CoroutineDispatcher

    val mainImmediateScope: CoroutineScope

    val backgroundDispatcher: CoroutineDispatcher

    val backgroundScope: CoroutineScope

    val ioDispatcher: CoroutineDispatcher

    val ioScope: CoroutineScope

    /**
     * Both launchers return the Job, so a caller can cancel or join one block without cancelAll.
     */
    fun runOnMain(func: suspend () -> Unit): Job

    fun postOnMain(func: suspend () -> Unit): Job

    fun cancelAll()

    fun fork(): ScopeProviderInterface
}
