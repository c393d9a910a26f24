/*
 * Every part the host loads reports a version string through getVersion.
 */
package com.ixrerex.core.plugins

/**
 * A part that the host SDK loads and drives.
 */
interface Plugin {
    fun getVersion(): String
}
