// Stand-in for Tencent's com.tencent.rtmp.TXLiveBase (player SDK global settings), written from the
// project's callers. The player SDK is not rebuilt: it records the log settings only.
package com.tencent.rtmp;

public class TXLiveBase {
    private static volatile boolean consoleEnabled;
    private static volatile int logLevel;

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
