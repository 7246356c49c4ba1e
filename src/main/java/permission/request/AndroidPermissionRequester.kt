/*
 * Builds permission results from a platform-facing SystemPermissionApi, checking the running SDK
 * level before each step. On API 23 and above, categorizing, rationale checks and requests go to
 * that API. Below API 23, every permission is reported granted and none needs a rationale, so
 * requestWithRationale returns right after categorizing.
 */
package permission.request

import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.Deferred

class AndroidPermissionRequester(
    private val permissionRequester: SystemPermissionApi
) : PermissionRequester() {

    override fun categorize(permissions: List<String>): PermissionResult {
        // Both status keys are seeded up front so that each permission has a list to join;
        // PermissionResult then keeps only the denied list.
        val map = mutableMapOf<Int, MutableList<String>>().apply {
            put(PackageManager.PERMISSION_DENIED, mutableListOf())
            put(PackageManager.PERMISSION_GRANTED, mutableListOf())
        }

        permissions.forEach { permission ->
            // Before API 23 permissions are granted at install time.
            val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionRequester.getPermissionCategory(permission)
            } else {
                PackageManager.PERMISSION_GRANTED
            }
            // A status code other than denied or granted has no key, so the ?. skips it and that
            // permission is left out of the result.
            map[category]?.add(permission)
        }
        return PermissionResult(map)
    }

    override fun getPermissionsNeedingRationale(permissions: List<String>): Set<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.filter { permission ->
                permissionRequester.shouldShowRequestPermissionRationale2(permission)
            }.toSet()
        } else {
            // Below API 23 nothing was denied at runtime, so no rationale is needed.
            emptySet()
        }
    }

    override suspend fun showRationale(rationale: String): Boolean {
        return permissionRequester.shouldShowRationale(rationale).await()
    }

    override suspend fun request(permissions: List<String>, requestCode: Int): PermissionResult {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionRequester.requestPermissions2(permissions, requestCode).await()
        } else {
            // Only the granted key is filled, so the result's denied list is empty; for example,
            // [CAMERA] yields no denied permissions.
            PermissionResult(mapOf(PackageManager.PERMISSION_GRANTED to permissions))
        }
    }

    /**
     * Platform hooks this class calls; request and showRationale suspend until the returned
     * Deferred values complete.
     */
    interface SystemPermissionApi {
        fun getPermissionCategory(permission: String): Int
        fun requestPermissions2(permissions: List<String>, requestCode: Int): Deferred<PermissionResult>
        fun shouldShowRequestPermissionRationale2(permission: String): Boolean
        fun shouldShowRationale(rationale: String): Deferred<Boolean>
    }
}
