// Plain stand-in for vivo's union SDK, with no server behind it.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {

    final String[] values;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName,
            String serviceAreaId, String serviceAreaName) {
        values = new String[] {roleId, roleLevel, roleName, serviceAreaId, serviceAreaName};
    }
}
