/*
 * Answers whether an active network exists that is connected or connecting; NetworkReceiver calls
 * it on every connectivity broadcast.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

public class NetworkUtils {

    /**
     * Reports the network as available when the state cannot be queried
     * (no ConnectivityManager or no ACCESS_NETWORK_STATE permission).
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean available = true;
        // Both a ConnectivityManager and the permission are needed to query; if either is missing,
        // the true default stands.
        if (connectivityManager != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A null active network, or one that is neither connected nor connecting, is the only
            // case that yields false.
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                available = false;
            }
        }
        return available;
    }
}
