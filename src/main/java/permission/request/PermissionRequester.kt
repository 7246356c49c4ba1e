/*
 * requestWithRationale runs the abstract steps in order: it categorizes the permissions, checks
 * which denied ones need a rationale, may show a rationale, and then requests only the denied
 * ones. Subclasses supply each step.
 */
package permission.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class PermissionRequester {

    abstract fun categorize(permissions: List<String>): PermissionResult

    abstract fun getPermissionsNeedingRationale(permissions: List<String>): Set<String>

    abstract suspend fun showRationale(rationale: String): Boolean

    abstract suspend fun request(
        permissions: List<String>,
        requestCode: Int,
    ): PermissionResult

    suspend fun requestWithRationale(
        permissions: List<String>,
        rationale: String,
        requestCode: Int,
    ): PermissionResult {
        val result = categorize(permissions)

        // If nothing is denied there is nothing to request, so the first result is returned
        // without any UI.
        if (result.permissionsDenied.isEmpty()) return result

        val permissionsNeedingRationale = getPermissionsNeedingRationale(result.permissionsDenied)
        if (permissionsNeedingRationale.isNotEmpty()) {
            // The rationale runs on the main dispatcher; a false answer returns the first result,
            // which still lists the denied permissions.
            val proceed = withContext(Dispatchers.Main) { showRationale(rationale) }
            if (!proceed) return result
        }
        return withContext(Dispatchers.Main) {
            this@PermissionRequester.request(result.permissionsDenied, requestCode)
        }
    }

    companion object
}
