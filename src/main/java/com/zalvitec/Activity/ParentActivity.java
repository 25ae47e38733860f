package com.zalvitec.Activity;

import com.zalvitec.util.Permission;

/**
 * Base of the plain screens: showProgressDialog(boolean) and closeProgressDialog() come from Permission.
 */
public abstract class ParentActivity extends Permission {

    @Override
    public void onPermissionsGranted(int requestCode, boolean permissionGranted) {
    }
}
