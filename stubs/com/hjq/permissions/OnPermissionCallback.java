// Stand-in for XXPermissions' OnPermissionCallback: what Android said to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or, with all set, every asked permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Some are denied; never: at least one of them Android will not ask for again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
