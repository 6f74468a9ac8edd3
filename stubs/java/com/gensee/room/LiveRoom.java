// Stand-in for the Gensee live SDK's room entry (joining a live room or the replay of one), only what
// LiveVideoActivity calls. Gensee is a host service that is not rebuilt: join checks the room number and join
// token it is given and reports the room's state to the listener on the main looper; no network.
package com.gensee.room;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class LiveRoom {
    public static final int STATE_LIVE = 1;
    public static final int STATE_REPLAY = 2;

    public interface OnRoomListener {
        /** state: STATE_LIVE, or STATE_REPLAY when a replay id was given. */
        void onJoined(int state);

        void onError(String msg);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Joins room number with token joinPwd as nickName; replayId (may be empty) names the replay to play. */
    public void join(String number, String joinPwd, String nickName, String replayId, OnRoomListener listener) {
        final boolean ok = !TextUtils.isEmpty(number) && !TextUtils.isEmpty(joinPwd);
        final int state = TextUtils.isEmpty(replayId) ? STATE_LIVE : STATE_REPLAY;
        handler.post(() -> {
            if (ok) {
                listener.onJoined(state);
            } else {
                listener.onError("房间号或口令为空");
            }
        });
    }


    public void leave() {
        handler.removeCallbacksAndMessages(null);
    }
}
