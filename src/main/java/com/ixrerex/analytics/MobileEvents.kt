/*
 * Events carry a category, a name and key-value metadata; misc builds events in the misc category.
 */
package com.ixrerex.analytics

/**
 * An analytics event of the mobile SDK.
 */
data class MobileEvents(val category: String, val name: String, val metaInfo: MetaInfo) {
    companion object {
        @JvmStatic
        fun misc(name: String, metaInfo: MetaInfo) = MobileEvents("misc", name, metaInfo)
    }
}
