/*
 * Collects Android permission names in one array, which holds only READ_PHONE_STATE.
 */
package cn.galvofen.recorder.common;

import android.Manifest;

/**
 * 需要的基本权限
 */


public class PermissionsNeed {

    public static final String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
    };
}
