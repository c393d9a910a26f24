/*
 * Keeps a file's path, MIME type, file type and optional timestamp as mutable serializable state;
 * clear() deletes the file before resetting fields.
 */
package com.ixrerex.core.util

import java.io.File
import java.io.Serializable

open class FileData : FileDataInterface, Serializable {
    override var path = ""
    override var mimeType = ""
    override var fileType = ""

    override var timestamp: Long? = null

    // Deletes the backing file, if any, and resets all fields
    override fun clear() {
        // Only a non-empty path reaches File.
        if (hasPath) {
            File(path).delete()
        }

        path = ""
        mimeType = ""
        fileType = ""
        timestamp = null
    }

    override val hasPath get() = path.isNotEmpty()

    /**
     * For "/a/b.jpg" this gives "b.jpg"; a path without "/" is returned whole.
     */
    override val fileName get() = path.substringAfterLast("/")
}
