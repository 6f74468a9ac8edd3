package com.fenrirex.edu.activity;

/**
 * 课程中心和首页的直播间，extras 与 LiveVideoActivity 相同（courseType 1 直播，2 回放 LIVEID）。
 */
public class LiveVideoActivity_2 extends LiveVideoActivity {
}
