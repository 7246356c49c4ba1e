package app.cache

import app.util.closeQuietly
import java.io.File
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

internal class RealDiskCache internal constructor(
    source: BufferedSource,
    cacheDirectoryFactory: () -> File,
    override val metadata: DiskCache.Metadata?
) : DiskCache() {

    private var closed = false
    private var source: BufferedSource? = source
    private var cacheDirectoryFactory: (() -> File)? = cacheDirectoryFactory
    private var file: Path? = null

    private fun assertNotClosed() {
        check(!closed) { "closed" }
    }

    @Synchronized
    override fun source(): BufferedSource {
        assertNotClosed()
        // Buffers the file lazily and stores the result, so later calls reuse it. When no source
        // is held, file must be set or !! throws.
        return source ?: fileSystem().source(file!!).buffer().also {
            source = it
        }
    }

    @Synchronized
    override fun close() {
        // The lock on source() means any call after this flag is set fails the closed check.
        closed = true
        source?.closeQuietly()
        file?.let(fileSystem()::delete)
    }


    fun fileSystem(): FileSystem {
        return FileSystem.SYSTEM
    }

}
