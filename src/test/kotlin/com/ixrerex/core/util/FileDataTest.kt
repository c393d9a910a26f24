/*
 * Checks FileData's path handling. clear deletes the file at path and empties every field,
 * fileName takes the part after the last slash, or the whole path when there is none, and clear
 * with no path deletes nothing.
 */
package com.ixrerex.core.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class FileDataTest {

    @Test
    fun clearDeletesTheBackingFileAndResetsEveryField() {
        // A real temporary file, so the deletion can be seen with exists().
        val file = File.createTempFile("picture", ".jpg").apply { writeText("jpeg") }
        val data = FileData().apply {
            path = file.path
            mimeType = "image/jpeg"
            fileType = "photo"
            timestamp = 42L
        }
        // fileName must match File's own name for the path.
        assertEquals(file.name, data.fileName)

        data.clear()

        assertFalse(file.exists())
        assertEquals("", data.path)
        assertEquals("", data.mimeType)
        assertEquals("", data.fileType)
        // After clear, timestamp goes back to null rather than zero, and hasPath is false once
        // path is empty.
        assertNull(data.timestamp)
        assertFalse(data.hasPath)
    }

    @Test
    fun fileNameOfAPathWithoutSlashesIsThePathItself() {
        val data = FileData().apply { path = "a.jpg" }
        assertTrue(data.hasPath)
        assertEquals("a.jpg", data.fileName)
        data.path = "/tmp/dir/b.png"
        assertEquals("b.png", data.fileName)
    }

    @Test
    fun clearWithAnEmptyPathDeletesNothing() {
        // File("").delete() would be a no-op anyway; the working directory must survive.
        val cwd = File("").absoluteFile
        val data = FileData().apply { mimeType = "text/plain" }
        data.clear()
        assertTrue(cwd.exists())
        assertEquals("", data.mimeType)
    }
}
