package app.imageloading

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import coil.ImageLoader
import coil.request.BaseRequestDelegate
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.request.ViewTargetRequestDelegate
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import kotlinx.coroutines.Job
import target.ViewTargetHolder
import utils.Logger
import utils.SystemCallbacks
import utils.Utils
import utils.allowInexactSize
import utils.createHardwareBitmapService
import utils.isHardware

class RequestService(
    private val imageLoader: ImageLoader,
    private val systemCallbacks: SystemCallbacks,
    logger: Logger?
) {

    /**
     * One availability and size checker serves every call on this service.
     */
    private val hardwareBitmaps = createHardwareBitmapService(logger)

    /**
     * A non-hardware config is always allowed. A hardware one is allowed only when the checker
     * reports hardware bitmaps available.
     */
    @WorkerThread
    fun isHardwareAllowed(options: ImageOptions): Boolean {
        return !options.config.isHardware || hardwareBitmaps.isAvailable
    }

    /**
     * Non-hardware configs pass unconditionally. A hardware config must pass both the
     * request/target check and the size check.
     */
    private fun isHardwareConfigUsable(request: ImageRequest, size: Size): Boolean {
        return if (!request.bitmapConfig.isHardware) {
            true
        } else {
            isConfigSupported(request, request.bitmapConfig) && hardwareBitmaps.isUsable(size)
        }
    }

    private fun isConfigSupportedForTransformations(request: ImageRequest): Boolean {
        // Only these configs support transformations.
        return request.transformations.isEmpty() || request.bitmapConfig in Utils.allowedConfigs
    }

    /**
     * When data is missing, the fallback drawable is preferred and the error drawable is used
     * after it. Every other failure uses only the error drawable. The result can be null either
     * way.
     */
    fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        val drawable = if (throwable is NullRequestDataException) {
            request.fallback ?: request.error
        } else {
            request.error
        }

        return ErrorResult(drawable, request, throwable)
    }

    /**
     * Non-hardware configs return true before allowHardware is read, so allowHardware = false
     * never rejects, e.g., ARGB_8888.
     */
    fun isConfigSupported(request: ImageRequest, requestedConfig: Bitmap.Config): Boolean {
        if (!requestedConfig.isHardware) {
            return true
        }
        if (!request.allowHardware) {
            return false
        }
        val target = request.target
        if (target is ViewTargetHolder) {
            val view = target.view
            // Hardware bitmaps can't be drawn into an attached view that isn't hardware accelerated.
            if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                return false
            }
        }
        return true
    }

    /**
     * Failing either check downgrades to ARGB_8888. For example, HARDWARE with any transformation
     * not in Utils.allowedConfigs becomes ARGB_8888.
     */
    fun createOptions(request: ImageRequest, size: Size): ImageOptions {
        val config = if (isConfigSupportedForTransformations(request) && isHardwareConfigUsable(request, size)) {
            request.bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }
        // While offline, network reads are disabled whatever the request asked for.
        val networkCachePolicy = if (systemCallbacks.isOnline) request.networkCachePolicy else CachePolicy.DISABLED
        // With an undefined width or height there is no box to fill, so FIT is forced over the
        // request's scale.
        val scale = if (size.width == Dimension.Undefined || size.height == Dimension.Undefined) Scale.FIT else request.scale

        // RGB_565 is only allowed when no transformations are applied and the config isn't ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8

        return ImageOptions(
            context = request.context,
            config = config,
            colorSpace = request.colorSpace,
            size = size,
            scale = scale,
            allowInexactSize = request.allowInexactSize,
            allowRgb565 = allowRgb565,
            premultipliedAlpha = request.premultipliedAlpha,
            diskCacheKey = request.diskCacheKey,
            headers = request.headers,
            tags = request.tags,
            parameters = request.parameters,
            memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = networkCachePolicy
        )
    }

    fun createRequestDelegate(initialRequest: ImageRequest, job: Job): RequestDelegate {
        val lifecycle = initialRequest.lifecycle
        return when (val target = initialRequest.target) {
            is ViewTargetHolder -> ViewTargetRequestDelegate(imageLoader, initialRequest, target, lifecycle, job)
            else -> BaseRequestDelegate(lifecycle, job)
        }
    }
}
