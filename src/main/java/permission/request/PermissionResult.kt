/*
 * Holds denied permissions, taken from a map's PERMISSION_DENIED entry or left empty.
 */
package permission.request

import android.content.pm.PackageManager

class PermissionResult(val permissionsDenied: List<String>) {

    constructor(value: Map<Int, List<String>>) :
        this(value[PackageManager.PERMISSION_DENIED] ?: emptyList())
}
