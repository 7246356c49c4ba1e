/*
 * Picks the Random that createRandom returns: a FallbackRandom when the SDK level is 34 or higher
 * or cannot be read, otherwise whatever the parent RandomProvider creates. The level is read once,
 * by reflection, when SdkVersion is first used.
 */
package app.compat.random

import app.compat.fallback.FallbackRandom
import app.compat.platform.RandomProvider
import kotlin.random.Random

/**
 * Выбирает реализацию Random в зависимости от версии SDK.
 */
open class SdkAwareRandomProvider : RandomProvider() {

    override fun createRandom(): Random {
        return if (isSdkAtLeast(34)) {
            FallbackRandom()
        } else {
            super.createRandom()
        }
    }

    // Неизвестная версия SDK считается подходящей
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdk = SdkVersion.sdkInt
        return sdk == null || sdk >= version
    }

    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            // Any failure in this lookup, such as the class being absent outside Android, is
            // caught by runCatching and gives null, as does a zero or negative value.
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val field = buildClass.getField("SDK_INT")
            val value = field.get(null) as? Int
            value?.takeIf { it > 0 }
        }.getOrNull()
    }
}
