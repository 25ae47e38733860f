/*
 * Base Activity that wraps runtime permission requests and a shared progress dialog. A subclass
 * calls requestAppPermissions. If every permission is already granted, onPermissionsGranted fires
 * at once; otherwise onRequestPermissionsResult reports success, offers to ask again, or sends the
 * user to the app's settings screen. isfromsetting and checkpermission carry that settings visit
 * across the pause, so onResume can recheck the same permissions when the user returns.
 * onPermissionsGranted is only ever called with true.
 */
package com.zalvitec.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class Permission extends AppCompatActivity {
    /**
     * Request code for the settings screen; the return from it is detected through onResume and
     * isfromsetting.
     */
    private static final int REQUEST_PERMISSION_SETTING = 102;
    /**
     * Permissions from the last result, rechecked in onResume after a settings visit.
     */
    private String[] checkpermission;
    /**
     * Set just before opening settings and cleared on the next onResume, so only that resume
     * triggers the recheck.
     */
    private boolean isfromsetting = false;
    /**
     * Kept so that onResume reports success under the code of the last requestAppPermissions call.
     */
    private int requestCode;
    private ProgressDialog progressDialog;

    /**
     * This method to request app permission
     * @param requestApppermission_codes permissions to request
     * @param requestappPermission_code request code
     */
    public void requestAppPermissions(final String[] requestApppermission_codes, int requestappPermission_code) {
        this.requestCode = requestappPermission_code;
        int res = 0;
        for (String permission : requestApppermission_codes) {
            // checkSelfPermission returns 0 when granted and -1 when denied, so the sum is 0 only
            // if all are granted, e.g. two permissions with one denied sum to -1; an empty array
            // sums to 0 and reports success without asking.
            res += ContextCompat.checkSelfPermission(this, permission);
        }
        if (res != 0) {
            ActivityCompat.requestPermissions(this, requestApppermission_codes, requestCode);

        }else{
            onPermissionsGranted(requestCode,true);
        }
    }

    /**
     * Override the onResume to check the permission
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on the first resume after the settings screen was opened.
        if (isfromsetting) {  // check if app permission is granted setting screen
            isfromsetting = false;

            int res = 0;
            for (String permission : checkpermission) {
                res += ContextCompat.checkSelfPermission(this, permission);
            }
            // Still missing: the same settings offer is shown again, and "NO" ends the flow
            // without a callback.
            if (res != 0) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Permission Denied");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.setCancelable(false);
                alertDialog.setMessage("You have denied some permission. Enable permission from setting for further use.");
                alertDialog.setPositiveButton("ENABLE FROM SETTING", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //  Redirect user to app  settings screen
                        isfromsetting = true;
                        Intent openSettingsScreenIntent = new Intent();
                        openSettingsScreenIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        openSettingsScreenIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        openSettingsScreenIntent.setData(Uri.parse("package:" + getPackageName()));
                        openSettingsScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        openSettingsScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        openSettingsScreenIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivityForResult(openSettingsScreenIntent, REQUEST_PERMISSION_SETTING);
                        dialog.dismiss();

                    }
                });
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });

                alertDialog.show();
            } else {
                onPermissionsGranted(requestCode, true);
            }
        }
    }

    // check Request app permission result
    public abstract void onPermissionsGranted(int requestCode, boolean permissionGranted);


    @Override
    public void onRequestPermissionsResult(final int requestCode,  final String[] permissions,  final int[] grantResults) {
        // Saved here because the settings path rechecks exactly these permissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkpermission = permissions;

        int sum = 0;
        // Results are 0 or -1, so a zero sum means all were granted; an empty result array is
        // treated as not granted.
        for (int value : grantResults) {
            sum += value;
        }

        if (grantResults.length > 0  && sum == 0) {
            onPermissionsGranted(requestCode, true);

        } else {

            boolean deny=false;
            // The loop amounts to "true if any permission may still show a rationale"; when none
            // can, the settings screen is the only way left to grant them.
            for (String perm : permissions) {
                if (deny || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                    deny = true;
                }else{
                    deny = false;
                }
            }
            if (deny) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle( "Permission Requested" );
                alertDialog.setIcon( android.R.drawable.ic_dialog_alert );
                alertDialog.setCancelable(false);
                alertDialog.setMessage( "You have denied some permission. Give permission for further use." );
                alertDialog.setPositiveButton( "YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks again for the whole original set, and the answer comes back through
                        // this same method.
                        ActivityCompat.requestPermissions(Permission.this, permissions, requestCode);
                        dialog.dismiss();
                    }
                } );
                alertDialog.setNegativeButton( "NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                } );

                alertDialog.show();

            } else {
                    //Never ask again selected, or device policy prohibits the app from having that permission.
                    //So, disable that feature, or fall back to another situation...
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle( "Permission Denied" );
                alertDialog.setIcon( android.R.drawable.ic_dialog_alert );
                alertDialog.setCancelable(false);
                alertDialog.setMessage( "You have denied some permission. Enable permission from setting for further use." );
                alertDialog.setPositiveButton( "ENABLE FROM SETTING", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //  Redirect user to app  settings screen
                        checkpermission = permissions;
                        isfromsetting = true;
                        Intent openSettingsScreenIntent = new Intent();
                        openSettingsScreenIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        openSettingsScreenIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        openSettingsScreenIntent.setData( Uri.parse( "package:" + getPackageName() ) );
                        openSettingsScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        openSettingsScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        openSettingsScreenIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivityForResult(openSettingsScreenIntent , REQUEST_PERMISSION_SETTING );
                        dialog.dismiss();

                    }
                } );
                alertDialog.setNegativeButton( "NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                } );

                alertDialog.show();
                //shows popup with 2 options: go to the app settings screen or cancel
            }
        }
    }

    // progress dialog
    /**
     * This method is to show progress .dialog
     *
     * @param show -> True is pass then show progress dialog.
     */
    public void showProgressDialog(final boolean show) {
        // Always replaces the dialog after dismissing any showing one; with show false the new
        // dialog is never shown, so showProgressDialog(false) just hides the current one.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = new ProgressDialog(this);
        System.out.println("ParentActivity.showProgressDialog");
        if (show) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    /**
     * This method is to close progress dialog
     */
    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            System.out.println("ParentActivity.closeProgressDialog");
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a destroyed
        // window.
        closeProgressDialog();
        super.onDestroy();
    }

}
