package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK's privacy controller, which the app overrides to say what the SDK
 * may read.
 */
public abstract class TTCustomController {
    public boolean isCanUseAndroidId() {
        return true;
    }
}
