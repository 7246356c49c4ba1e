package app.imageloading

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache
import coil.request.ImageRequest

/**
 * A successful load. Equality covers all seven constructor values, including the private cache
 * keys and flags.
 */
class SuccessResult(

    override val drawable: Drawable,

    override val request: ImageRequest,

    /** The data source where the request got the drawable. */
    val dataSource: DataSource,

    /** The memory cache key of the drawable. */
    private val memoryCacheKey: MemoryCache.Key?,

    /** The disk cache key of the drawable. */
    private val diskCacheKey: String?,

    /** Whether the drawable was sampled. */
    private val isSampled: Boolean,

    /** Whether the placeholder was cached. */
    private val isPlaceholderCached: Boolean

) : ImageResult() {

    /**
     * Two results differ even if only a cache key or flag differs. Keep this field list in step
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Uses the usual 31-multiplier fold, and null keys contribute 0. It must combine exactly the
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
