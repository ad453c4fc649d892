/*
 * Classifies the active connection from ConnectivityManager as mobile or Wi-Fi. Each check queries
 * the active network afresh, so getNetworkType may query it twice.
 */
package gold.everest.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 通过ConnectivityManager判断当前网络是移动网络还是WiFi
 */

public class NetworkUtil {


    public static String getNetworkType(Context context){
        String networkType = "";
        // Any mobile connection is reported as "4G" whatever its generation. No active network, or
        // another type such as Ethernet, yields the empty string.
        if(isMobileNetwork(context)) {
            networkType = "4G";
        } else if(isWifiNetwork(context)) {
            networkType = "wifi";
        }
        return networkType;
    }

    private static NetworkInfo getActiveNetworkInfo2(Context context){
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return mConnectivity.getActiveNetworkInfo();
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        return info != null && ConnectivityManager.TYPE_MOBILE == info.getType();
    }

    public static boolean isWifiNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        return info != null && ConnectivityManager.TYPE_WIFI == info.getType();
    }
}
