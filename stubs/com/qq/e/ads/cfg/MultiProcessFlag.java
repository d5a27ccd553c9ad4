package com.qq.e.ads.cfg;

/**
 * Stand-in for the Tencent ad SDK's process setting; there is no SDK here to run in other processes.
 */
public class MultiProcessFlag {
    public static void setMultiProcess(boolean multiProcess) {
    }
}
