package app.cache

import android.content.Context
import app.util.cacheDirectory
import coil.annotation.ExperimentalCoilApi
import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path

/**
 * The directory factory is a lambda, so cacheDirectory(context) is not evaluated when the cache is
 * built.
 */
fun newDiskCache(source: BufferedSource, context: Context): DiskCache =
    RealDiskCache(source, { cacheDirectory(context) }, null)

/**
 * Passing null metadata gives the same cache as newDiskCache.
 */
@ExperimentalCoilApi
fun newDiskCacheWithMetadata(source: BufferedSource,
    context: Context,
    metadata: DiskCache.Metadata?
): DiskCache = RealDiskCache(source, { cacheDirectory(context) }, metadata)

fun newFileDiskCache(
    file: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    diskCacheKey: String? = null,
    closeable: Closeable? = null
): DiskCache = FileDiskCache(file, fileSystem, diskCacheKey, closeable, null)
