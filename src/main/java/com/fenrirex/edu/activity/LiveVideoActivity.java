/*
 * Opens a live room or a replay through LiveRoom and shows the course name and room state.
 * getFromIntent reads the course id, type, room number, password, replay id and name. initViews
 * uses courseType for the title, so it depends on that read coming first. initData joins at once
 * when a room number was passed and otherwise looks it up in the live list. joinRoom reports the
 * outcome in liveRoomState, and onDestroy leaves the room.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gensee.room.LiveRoom;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.VideoListEntity;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * 直播间：courseType 1 进入 CLASSNUMBER 房间的直播，2 播放 LIVEID 的回放（口令 PASWD）。
 * 没有给房间号时（课程预告），从直播列表里按 courseID 找到该直播的房间号和口令。
 */
public class LiveVideoActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.live_course_name)
    TextView liveCourseName;
    @BindView(R.id.live_room_state)
    TextView liveRoomState;
    /**
     * Created together with the activity and shared by joinRoom and onDestroy, so the room that is
     * left is the one that was joined.
     */
    private LiveRoom liveRoom = new LiveRoom();
    private int courseID;
    private int courseType;
    private String psw;
    private String classnumber;
    private String liveId;
    private String courseName;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_video);
    }

    @Override
    public void getFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Missing keys come back as 0 for the ints and null for the strings.
        courseID = extras.getInt("courseID");
        courseType = extras.getInt("courseType");//直播1，回放2
        psw = extras.getString("PASWD");
        classnumber = extras.getString("CLASSNUMBER");
        liveId = extras.getString("LIVEID");
        courseName = extras.getString("courseName");
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText(courseType == 2 ? "回放" : "直播", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        liveCourseName.setText(courseName);
    }

    @Override
    public void initData() {
        // For example, a CLASSNUMBER of "123" skips the network request, while null or an empty
        // string triggers the lookup.
        if (!TextUtils.isEmpty(classnumber)) {
            joinRoom();
            return;
        }
        HttpHome.postlivelist(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (JsonUtil.isOK(result)) {
                    // When several entries share courseID the last one wins, because the loop
                    // never breaks.
                    for (VideoListEntity.DataBean live : GsonUtil.GsonToBean(result, VideoListEntity.class).getData()) {
                        if (live.getId() == courseID) {
                            classnumber = live.getRoomNumber();
                            psw = live.getClientKey();
                        }
                    }
                }
                // Called even when the response is not OK or nothing matched; classnumber and psw
                // then keep the values from the extras.
                joinRoom();
            }
        });
    }

    private void joinRoom() {
        LogUtil.getInstense().e("直播间：" + courseID + " 房间号" + classnumber);
        // The replay id is passed only for courseType 2; for a live session an empty string is
        // passed instead.
        liveRoom.join(classnumber, psw, UserManager.getInstance().getNickName(), courseType == 2 ? liveId : "",
                new LiveRoom.OnRoomListener() {
                    @Override
                    public void onJoined(int state) {
                        if (state == LiveRoom.STATE_REPLAY) {
                            liveRoomState.setText("正在播放回放 " + liveId);
                        } else {
                            liveRoomState.setText("直播中，房间号 " + classnumber);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        liveRoomState.setText("进入直播间失败：" + msg);
                        ToastUtil.showTextToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Leaving before super.onDestroy ends the room session while the activity still exists.
        liveRoom.leave();
        super.onDestroy();
    }
}
