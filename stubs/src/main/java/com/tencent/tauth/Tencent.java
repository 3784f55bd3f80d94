// Stand-in for the QQ SDK (com.tencent.tauth), not the SDK. It only keeps the consent flag.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
