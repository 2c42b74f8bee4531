// Stand-in for hjq XXPermissions' OnPermission (library not served here): the result of a
// permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all permissions were granted; all is true when every one was. */
    void hasPermission(List<String> granted, boolean all);

    /** Some permissions were denied; never is true when one was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean never);
}
