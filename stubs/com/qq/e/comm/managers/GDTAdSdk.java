package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the Tencent ad SDK's start-up: there is nothing to start here, so start succeeds at
 * once and every ad it would serve answers "no ad".
 */
public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }
}
