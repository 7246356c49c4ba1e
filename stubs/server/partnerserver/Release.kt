// Part of the partner server stand-in: the app release it offers, from seed.json's "release".
// about.json is computed from it, and app.apk is an archive that Debian's aapt builds from its
// package name and version (unsigned: the stand-in has no signing key of the app).
package partnerserver

import java.io.File
import java.nio.file.Files

/** A test may change these in the running server (a newer version, another package). */
class Release(var packageName: String, var version_build: Int, var version_name: String, var text: String) {

    internal fun about() = mapOf("version_build" to version_build, "version_name" to version_name, "text" to text)

    internal fun apk(): ByteArray {
        val dir = Files.createTempDirectory("release").toFile()
        try {
            val manifest = File(dir, "AndroidManifest.xml")
            manifest.writeText(
                """<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$packageName" """ +
                    """android:versionCode="$version_build" android:versionName="$version_name"/>"""
            )
            val apk = File(dir, "app.apk")
            val aapt = ProcessBuilder(
                "aapt", "package", "-f", "-M", manifest.path,
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.path
            ).redirectErrorStream(true).start()
            val output = aapt.inputStream.reader().readText()
            check(aapt.waitFor() == 0) { output }
            return apk.readBytes()
        } finally {
            dir.deleteRecursively()
        }
    }
}
