/*
 * Maps the about response to its model, turning a null build into 0 and null strings into empty
 * ones.
 */
package aboutmapping

import about.model.AmazonApplicationAboutModel
import app.about.AmazonApplicationAboutResponse

internal fun AmazonApplicationAboutResponse.toAboutModel() = AmazonApplicationAboutModel(
    versionBuild = versionBuild ?: 0,
    versionName = versionName.orEmpty(),
    text = text.orEmpty()
)
