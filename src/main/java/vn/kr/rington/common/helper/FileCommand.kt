/*
 * Runs shell delete and move commands over single-quoted paths, and renames files through
 * java.io.File. After a shell command exits with 0, the context is asked to rescan the affected
 * paths. Renames are throttled by a RenameData record kept in AppPreference. Each successful
 * rename stores the new path and its time, and a rename of that same path within ten seconds is
 * refused. Failures come back as -1, as false, or as a RuntimeException that carries only the
 * message.
 */
package vn.kr.rington.common.helper

import android.content.Context
import java.io.File
import vn.kr.rington.common.extension.rescanPaths

object FileCommand {
    /**
     * Returns the shell exit code; only an exit code of 0 triggers a rescan of the paths as they
     * were passed in.
     */
    fun executeDelete(context : Context, paths : List<String>) : Int {
        return try {
            val files = paths.map {
                File(it)
            }
            var deleteCommand = "rm -rf"
            // single quotes inside a path are escaped for the shell
            val quotedPaths = files.joinToString(" ") {
                // Directories get a trailing slash inside the quotes, so /x/dir becomes '/x/dir/'.
                if (it.isDirectory)   "'${it.absolutePath.replace("'", "'\\''")}/'"
                else   "'${it.absolutePath.replace("'", "'\\''")}'"
            }
            deleteCommand = "$deleteCommand $quotedPaths"
            Runtime.getRuntime().exec(arrayOf("sh", "-c", deleteCommand)).waitFor().also {
                if (it == 0) {
                    context.rescanPaths(paths)
                }
            }
        } catch (e : Exception) {
            // A delete that could not run is a failure, never the successful exit 0.
            -1
        }
    }

    fun executeRenameFile(context : Context, oldFile : File, newName : String) : Pair<String, String> {
        try {
            val preference = AppPreference(context)
            val renameData = preference.getRenameData()
            // Refuses to rename the path saved by the previous rename too soon: saved at 1000 ms,
            // a call at 5000 ms sees 11000 > 5000 and throws.
            if (renameData.lastPath == oldFile.path && renameData.updateAt + 10_000 > System.currentTimeMillis())
                throw RuntimeException("Please try again after 10 seconds")
            // A file with no parent skips this check, because null == false is false.
            if (oldFile.parentFile?.canWrite() == false)
                throw RuntimeException("This file cannot rename")

            // The original extension is kept unless the target is a directory, so renaming
            // /a/b.mp3 to c gives /a/c.mp3.
            val newPath = String.format("%s/%s", oldFile.parent, newName).let {
                if (oldFile.isDirectory) it
                else "$it.${oldFile.extension}"
            }
            val newFile = File(newPath)
            if (newFile.exists())
                throw RuntimeException("This name already exists")
            oldFile.setLastModified(System.currentTimeMillis())
            if (!oldFile.renameTo(newFile))
                throw RuntimeException("This file cannot rename")
            // Storing the new path starts the ten-second throttle for the next rename of that
            // result.
            preference.saveRenameData(RenameData(newFile.absolutePath, System.currentTimeMillis()))
            return Pair(newFile.absolutePath, oldFile.absolutePath)
        } catch (e : Exception) {
            // Every failure, including the checks above, is rethrown with only its message, so the
            // original cause is not kept.
            throw RuntimeException(e.message)
        }
    }

    /**
     * Same steps as the File overload, starting from a path string.
     */
    fun executeRenameFile(context : Context, path : String, newName : String) : Pair<String, String> {
        try {
            val preference = AppPreference(context)
            val renameData = preference.getRenameData()
            val oldFile = File(path)
            if (renameData.lastPath == oldFile.path && renameData.updateAt + 10_000 > System.currentTimeMillis())
                throw RuntimeException("Please try again after 10 seconds")
            if (oldFile.parentFile?.canWrite() == false)
                throw RuntimeException("This file cannot rename")

            val newPath = String.format("%s/%s", oldFile.parent, newName).let {
                if (oldFile.isDirectory) it
                else "$it.${oldFile.extension}"
            }
            val newFile = File(newPath)
            if (newFile.exists())
                throw RuntimeException("This name already exists")
            oldFile.setLastModified(System.currentTimeMillis())
            if (!oldFile.renameTo(newFile))
                throw RuntimeException("This file cannot rename")
            preference.saveRenameData(RenameData(newFile.absolutePath, System.currentTimeMillis()))
            return Pair(newFile.absolutePath, oldFile.absolutePath)
        } catch (e : Exception) {
            throw RuntimeException(e.message)
        }
    }

    /**
     * Returns true only when mv exits with 0. The moved paths are rescanned first, then every
     * entry now in the target folder, or none if listing it returns null.
     */
    fun executeMoveCommand(context : Context, listPath : List<File>, targetFolder : String) : Boolean {
        return try {
            var command = "mv -f"
            // single quotes inside a path are escaped for the shell
            val paths = listPath.joinToString(" ") {
                "'${it.absolutePath.replace("'", "'\\''")}'"
            }
            command = "$command $paths '${targetFolder.replace("'", "'\\''")}'/"
            Runtime.getRuntime().exec(arrayOf("sh", "-c", command)).waitFor().let {
                if (it == 0) {
                    val oldFilesPath = listPath.map { f -> f.absolutePath }
                    context.rescanPaths(oldFilesPath) {
                        val newFiles = File(targetFolder).listFiles()
                        context.rescanPaths(newFiles?.map { f -> f.absolutePath } ?: listOf())
                    }
                }
                it == 0
            }
        } catch (e : Exception) {
            false
        }
    }
}
