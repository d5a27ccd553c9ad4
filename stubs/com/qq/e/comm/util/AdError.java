package com.qq.e.comm.util;

/**
 * Stand-in for the Tencent ad SDK's error: there is no ad network here, so every load ends in one.
 */
public class AdError {
    /**
     * Drops both arguments, unlike the SDK's AdError, which keeps them for its getters.
     */
    public AdError(int errorCode, String errorMsg) {
    }
}
