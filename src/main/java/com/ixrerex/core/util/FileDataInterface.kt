/*
 * A file's path, MIME type, file type and timestamp as the SDK tracks them.
 */
package com.ixrerex.core.util

interface FileDataInterface {
    var path: String
    var mimeType: String
    var fileType: String
    var timestamp: Long?
    val hasPath: Boolean
    val fileName: String

    fun clear()
}
