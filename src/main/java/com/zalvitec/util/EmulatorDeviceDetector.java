/*
 * Decides whether the app runs on an emulator by combining two kinds of signal. The first is
 * string patterns in the android.os.Build fields. The second is the system properties ro.secure
 * and ro.kernel.qemu, read through reflection, plus the SIM and network operator names from
 * TelephonyManager. isEmulator starts from the Build-only check and lets any property or operator
 * match turn the answer true. isEmulator1 does the same with a wider Build check and also dumps
 * its inputs to the log and to dialogs. getDeviceDetails and getDeviceModalandHost only format
 * these values into single-line strings.
 */
package com.zalvitec.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Method;

public class EmulatorDeviceDetector {

  /**
   * Build-only check that needs no Context; it is true as soon as any one pattern matches, e.g. a
   * FINGERPRINT starting with "generic" is enough on its own, while the BRAND/DEVICE test needs
   * both to start with "generic".
   */
  private boolean isVirtualDeivce(){
      return Build.FINGERPRINT.startsWith("generic")
              || Build.FINGERPRINT.startsWith("unknown")
              || Build.MODEL.contains("google_sdk")
              || Build.BOARD.startsWith("universal")
              || Build.BOARD.contains("unknown")
              || Build.BOARD.contains("clovertrail")
              || Build.BOARD.contains("piranha")
              || Build.MODEL.contains("Emulator")
              || Build.MODEL.contains("emulator")
              || Build.MODEL.contains("Android SDK built for x86")
              || Build.MANUFACTURER.contains("Genymotion")
              || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
              || "google_sdk".equals(Build.PRODUCT)
              || Build.PRODUCT.equals("_sdk")
              || Build.PRODUCT.equals("sdk");
  }
    /**
     * The boxed result is never null here because it starts from the Build check; the else-if
     * chain stops at the first property or operator match, and any exception from reflection or
     * telephony is printed and leaves the Build-only result in place.
     */
    public Boolean isEmulator(Context context) {

        Boolean isbooL= isVirtualDeivce();
        try {
            // SystemProperties is not part of the public SDK, so it is looked up by name and read
            // through getProperty.
            Class<?> c = Class.forName("android.os.SystemProperties");
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
             // A match can only set the result to true; a non-match never clears a true already
             // produced by the Build check.
             if (getProperty(c, "ro.secure").equalsIgnoreCase("0")) {
                isbooL = true;
            } else if (getProperty(c, "ro.kernel.qemu").equalsIgnoreCase("1")) {
                isbooL = true;
            } else if (tm.getSimOperatorName().equals("Android")) {
                isbooL = true;
            }  else if (tm.getNetworkOperatorName().equals("Android")) {
                isbooL = true;
            }
        }
        catch (Exception e) {e.printStackTrace();}

        return isbooL;
    }

    /**
     * Finds the static get(String) method on the given class and invokes it; for a static method
     * the receiver passed to invoke is ignored, and reflection failures surface as the declared
     * Exception.
     */
    public static String getProperty(Class<?> c, String propertyName) throws Exception {
        final Method get = c.getMethod("get",String.class);
        return (String) get.invoke(c, propertyName);
    }



   /**
    * Overload taking a Context: logs a report of Build fields and shows it in an AlertDialog, so
    * the Context must be able to host a dialog, then applies a narrower pattern set than the
    * no-argument version, without the BOARD and "sdk"/"_sdk" PRODUCT checks.
    */
   public boolean isVirtualDeivce(Context context) {
        String strInfo = "BOARD = " + Build.BOARD
                + "\nBOOOTLOADER = " + Build.BOOTLOADER
                + "\nBRAND = " + Build.BRAND
                + "\nDEVICE = " + Build.DEVICE
                + "\nDISPLAY = " + Build.DISPLAY
                + "\nFINGERPRINT = " + Build.FINGERPRINT
                + "\nHARDWARE = " + Build.HARDWARE
                + "\nHOST = " + Build.HOST
                + "\nID = " + Build.ID
                + "\nMANUFACTURER = " + Build.MANUFACTURER
                + "\nMODEL = " + Build.MODEL
                + "\nPRODUCT = " + Build.PRODUCT
                + "\nRADIO = " + Build.getRadioVersion()
                + "\nSERIAL = " + Build.SERIAL
                + "\nTAGS = " + Build.TAGS
                + "\nTYPE = " + Build.TYPE
                + "\nUSER = " + Build.USER;
        Log.i("adb",strInfo);

        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle("info");
        adb.setMessage(strInfo);
        adb.show();


        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);

    }

    /**
     * The ternary chain yields true at the first match in the written order, so later property and
     * telephony reads are skipped once one matches; an exception inside the chain keeps the
     * Build-check value.
     */
    public Boolean isEmulator1(Context context) {
        Boolean isbooL=isVirtualDeivce(context);
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            isbooL= isbooL ? true : getProperty(c, "ro.secure").equalsIgnoreCase("0") ? true :
                    getProperty(c, "ro.kernel.qemu").equalsIgnoreCase("1")? true:
                            Build.PRODUCT.contains("sdk")? true:
                                    Build.MODEL.contains("sdk")? true:
                                            tm.getSimOperatorName().equals("Android")? true:
                                                    tm.getNetworkOperatorName().equals("Android")? true:false;
            // Properties and operator names are read again only for the diagnostic dialog, after
            // the result has already been assigned.
            String strInfo="ro.secure = "+getProperty(c, "ro.secure")
                    +"\nro.kernel.qemu = "+getProperty(c, "ro.kernel.qemu")
                    +"\nSimOperatorName = "+tm.getSimOperatorName()
                    +"\nNetworkOperatorName = "+tm.getNetworkOperatorName();
            Log.i("adb",strInfo);
            AlertDialog.Builder adb = new AlertDialog.Builder(context);
            adb.setTitle("info");
            adb.setMessage(strInfo);
            adb.show();
        }
        catch (Exception e) {e.printStackTrace();}

        return isbooL;
    }

    /**
     * A missing SystemProperties class propagates as ClassNotFoundException, while a failed
     * property read only leaves the empty string.
     */
    public String getDeviceDetails() throws ClassNotFoundException {
        String strInfo = "";
        Class<?> c = Class.forName("android.os.SystemProperties");
        try{
            strInfo = "ro.secure = " + getProperty(c, "ro.secure") +
                    ", ro.kernel.qemu = " + getProperty(c, "ro.kernel.qemu");
        }catch (Exception e) {
            e.printStackTrace();
        }

        return strInfo;
    }

    /**
     * One-line, comma-separated counterpart of the report shown by isVirtualDeivce(Context),
     * without the BRAND and RADIO fields.
     */
    public String getDeviceModalandHost(){
        return "BOARD = " + Build.BOARD
                + ", BOOOTLOADER = " + Build.BOOTLOADER
                + ", DEVICE = " + Build.DEVICE
                + ", DISPLAY = " + Build.DISPLAY
                + ", FINGERPRINT = " + Build.FINGERPRINT
                + ", HARDWARE = " + Build.HARDWARE
                + ", HOST = " + Build.HOST
                + ", ID = " + Build.ID
                + ", MANUFACTURER = " + Build.MANUFACTURER
                + ", MODEL = " + Build.MODEL
                + ", PRODUCT = " + Build.PRODUCT
                + ", SERIAL = " + Build.SERIAL
                + ", TAGS = " + Build.TAGS
                + ", TYPE = " + Build.TYPE
                + ", USER = " + Build.USER;
    }
}
