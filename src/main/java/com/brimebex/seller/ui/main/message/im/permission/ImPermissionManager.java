package com.brimebex.seller.ui.main.message.im.permission;

import android.content.pm.PackageManager;

import com.hyphenate.util.EMLog;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the outcome of the permission requests made by the chat screens (camera, storage,
 * microphone): the chat activity hands each result here.
 */
public class ImPermissionManager {

    private static final String TAG = "ImPermissionManager";
    private static ImPermissionManager instance;

    private final Set<String> granted = new HashSet<>();
    private final Set<String> denied = new HashSet<>();

    private ImPermissionManager() {
    }

    public static synchronized ImPermissionManager getInstance() {
        if (instance == null) {
            instance = new ImPermissionManager();
        }
        return instance;
    }

    /**
     * Records each permission of a request as granted or denied, as the system answered; a denied
     * one is logged.
     */
    public synchronized void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
                denied.remove(permissions[i]);
            } else {
                denied.add(permissions[i]);
                granted.remove(permissions[i]);
                EMLog.d(TAG, "permission denied: " + permissions[i]);
            }
        }
    }
}
