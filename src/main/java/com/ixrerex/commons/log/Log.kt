/*
 * Thin wrappers over android.util.Log; the overload of e without a tag and printStackTrace log at
 * error level under the fixed TAG.
 */
package com.ixrerex.commons.log

/**
 * The SDK's log: writes to android.util.Log.
 */
object Log {
    private const val TAG = "Ixrerex"

    @JvmStatic
    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }

    @JvmStatic
    fun e(message: String) {
        android.util.Log.e(TAG, message)
    }

    @JvmStatic
    fun printStackTrace(throwable: Throwable) {
        // Passing throwable as the third argument makes android.util.Log append its stack trace.
        android.util.Log.e(TAG, throwable.toString(), throwable)
    }
}
