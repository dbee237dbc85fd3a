/*
 * Holds the single heartbeat subscription so it can be disposed on logout.
 */
package com.brimebex.seller.util;

import io.reactivex.disposables.Disposable;

/**
 * 登录后的心跳任务。退出登录时调用stopHeartbeat()停止。
 */
public class HeartbeatManager {
    private static HeartbeatManager instance;

    /**
     * 正在运行的心跳任务，没有时为null。
     */
    private Disposable heartbeat;

    public static HeartbeatManager getInstance() {
        if (null == instance) {
            instance = new HeartbeatManager();
        }
        return instance;
    }

    /**
     * 停止心跳；没有心跳在运行时什么也不做。
     */
    public void stopHeartbeat() {
        // Only a live subscription is disposed. The field is cleared either way, so calling stop
        // twice is harmless.
        if (heartbeat != null && !heartbeat.isDisposed()) {
            heartbeat.dispose();
        }
        heartbeat = null;
    }
}
