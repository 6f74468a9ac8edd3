// Stand-in for Tencent's com.tencent.rtmp.TXLiveBase (player SDK global settings), written from the
// project's callers. The player SDK is not rebuilt: its log settings do nothing.
package com.tencent.rtmp;

public class TXLiveBase {
    public static void setConsoleEnabled(boolean enabled) {
    }

    public static void setLogLevel(int level) {
    }
}
