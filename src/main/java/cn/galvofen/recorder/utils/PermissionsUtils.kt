/*
 * Asks for all-files storage access through XXPermissions and passes the grant or denial result to
 * the given callback.
 */
package cn.galvofen.recorder.utils

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object PermissionsUtils {


    fun permissionsSD(context: Context, callback: OnPermissionCallback) {
        XXPermissions.with(context)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(callback)
    }
}
