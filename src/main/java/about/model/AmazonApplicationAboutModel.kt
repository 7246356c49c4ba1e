/*
 * Holds an application build number, its version name and some text.
 */
package about.model

data class AmazonApplicationAboutModel(
    val versionBuild: Int,
    val versionName: String,
    val text: String
)
