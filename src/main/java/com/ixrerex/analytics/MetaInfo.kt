package com.ixrerex.analytics

/**
 * Extra data of an analytics event, by key.
 */
class MetaInfo : LinkedHashMap<String, Any?>()
