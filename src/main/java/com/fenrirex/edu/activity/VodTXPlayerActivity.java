/*
 * Plays a course's videos and shows three tabs in the area below the player: the chapter tree, a
 * course introduction and a homework list. On start it reads the course id from the intent, then
 * requests course details and chapters at once, with no fixed order of replies; the details set
 * the purchase flag, title and price bar, and the chapters build an expandable adapter whose video
 * taps start playback only once the course is bought. Tab taps arrive through onViewClicked(View),
 * which restyles the tabs and swaps what the recycler view or web view shows. The player's
 * lifecycle follows the activity's pause, destroy and back handling.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.ChairAdapter;
import com.fenrirex.edu.adapter.VideoWorkAdapter;
import com.fenrirex.edu.adapter.expandableAdapter.ExpandGroupAdapter;
import com.fenrirex.edu.adapter.expandableAdapter.ExpandSubAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.QuestionCategoryEntity;
import com.fenrirex.edu.entity.VideoDetailEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.http.HttpVideo;
import com.fenrirex.edu.http.HttpVodPlayer;
import com.fenrirex.edu.manager.VideoDetalManager;
import com.fenrirex.edu.txplayer.VideoGsonEntry;
import com.fenrirex.edu.txplayer.play.superplayer.SuperPlayerModel;
import com.fenrirex.edu.txplayer.play.superplayer.playerview.SuperPlayerView;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 课程播放
 * 视频列表、课程介绍、视频作业
 * 未购买的课程只显示价格和购买
 */
public class VodTXPlayerActivity extends BaseActivity implements SuperPlayerView.PlayerViewCallback {

    WebView playWebview;
    RelativeLayout webviewPlayRe;
    TextView gotokefuTv;
    TextView playVideoPrice;
    TextView playVideoBuy;
    LinearLayout playVideoButtomLl;
    TextView videolistTv;
    TextView videoclassTv;
    SuperPlayerView mediaPlayer;
    RecyclerView recyclerview;
    TextView videohomeworkTv;
    View videolistTvView;
    View videoclassTvView;
    View videohomeworkTvView;

    /**
     * -1 means the intent carried no id; initData then closes the screen.
     */
    private int courseId = -1;
    /**
     * When true, the price bar stays hidden even for an unbought course.
     */
    private boolean onlyShowPlayer;
    /**
     * Title for the player, taken from the intent, or from the details when the intent has none.
     */
    private String name;
    /**
     * 是否已购买（免费课程算已购买）
     */
    private boolean isBuy;
    /**
     * Built once when the chapters arrive and then kept, so returning to the chapter tab reuses it
     * instead of refetching.
     */
    private ExpandGroupAdapter dirsAdapter;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vod_txplayer);
    }

    @Override
    public void getFromIntent() {
        // Keys must match what the launching screen puts in; a missing course id falls back to -1.
        courseId = getIntent().getIntExtra("bundle_courseid_key", -1);
        onlyShowPlayer = getIntent().getBooleanExtra("bundle_only_show_player_key", false);
        name = getIntent().getStringExtra("name_key");
    }

    @Override
    public void initViews() {
        mediaPlayer.setPlayerViewCallback(this);
        // The price bar starts hidden until the details reply decides whether to show it.
        playVideoButtomLl.setVisibility(View.GONE);
        // Starts on the chapter tab, so the recycler view is visible and the web view hidden.
        selectTab(R.id.videolist_tv);
    }

    @Override
    public void initData() {
        // Without a course id neither request can be made, so the screen closes right away.
        if (courseId == -1) {
            ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
            finish();
            return;
        }
        HttpVideo.getVideoDetail(courseId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                is403(s);
                LogUtil.getInstense().e("课程详情：" + s);
                if (JsonUtil.isOK(s)) {
                    VideoDetailEntity entity = GsonUtil.GsonToBean(s, VideoDetailEntity.class);
                    VideoDetalManager.getInstance().setVideoDetailEntity(entity);
                    bindDetail(entity.getData());
                } else {
                    ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
                }
            }
        });
        // Chapters are requested without waiting for the details reply; until the details arrive
        // isBuy stays false, so a video tap before then is refused.
        getDirs();
    }

    private void bindDetail(VideoDetailEntity.DataBean data) {
        // Any is_buy value other than 1 counts as not bought.
        isBuy = data.getIs_buy() == 1;
        if (name == null) {
            name = data.getName();
        }
        // Hands the player a model with the title and a null file id; a real file id is passed
        // only when a video row is tapped.
        mediaPlayer.playWithSuperPlayerMode(model(name, null));
        // 只显示播放器时不显示价格
        if (onlyShowPlayer || isBuy) {
            playVideoButtomLl.setVisibility(View.GONE);
        } else {
            // The server's price follows a yuan sign, e.g. a price of 99 shows as ¥99.
            playVideoPrice.setText("¥" + data.getPrice());
            playVideoButtomLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the player input from a title and a video file id; bindDetail passes null for the
     * file id.
     */
    private SuperPlayerModel model(String title, String fileid) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = title;
        model.appid = 0;
        model.fileid = fileid;
        return model;
    }

    /**
     * 课程章节
     */
    private void getDirs() {
        HttpVodPlayer.getVodPlayerDirs(courseId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("课程章节：" + s);
                if (JsonUtil.isOK(s)) {
                    VideoGsonEntry entry = GsonUtil.GsonToBean(s, VideoGsonEntry.class);
                    bindDirs(entry.getData());
                }
            }
        });
    }

    private void bindDirs(List<VideoGsonEntry.DataBean> data) {
        // One tree per chapter: the chapter is the group and its video list the sub items.
        List<ExpandSubAdapter.DataTree<VideoGsonEntry.DataBean, VideoGsonEntry.DataBean.VideosBean>> trees = new ArrayList<>();
        for (VideoGsonEntry.DataBean bean : data) {
            trees.add(new ExpandSubAdapter.DataTree<>(bean, bean.getVideos()));
        }
        // The lambda reads isBuy at tap time, so a purchase flag that arrives after the chapters
        // still applies.
        dirsAdapter = new ExpandGroupAdapter(context, (groupPosition, subPosition, subItem) -> {
            // 未购买不能播放
            if (!isBuy) {
                ToastUtil.showTextToast("请先购买课程");
                return;
            }
            // Marks the tapped video as chosen and redraws the whole list before switching
            // playback to its video key.
            dirsAdapter.setChoicePosition(groupPosition, subPosition);
            dirsAdapter.notifyDataSetChanged();
            mediaPlayer.playWithSuperPlayerMode(model(subItem.getName(), subItem.getVideoKey()));
        });
        // A fresh layout manager each time, since the homework tab installs its own on the same
        // recycler view.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(dirsAdapter);
        dirsAdapter.setData(trees);
    }

    /**
     * 课程介绍
     */
    private void getCourseIndex() {
        HttpVodPlayer.getVodPlayerDirsDetails(courseId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("课程介绍：" + s);
                if (JsonUtil.isOK(s)) {
                    try {
                        JSONObject data = new JSONObject(s).getJSONObject("data");
                        // Builds a small page with the course name as a heading, then the teacher
                        // name and intro as paragraphs; a missing key gives empty text.
                        String html = "<h3>" + data.optString("name") + "</h3><p>" + data.optString("teacher_name")
                                + "</p><p>" + data.optString("intro") + "</p>";
                        playWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    } catch (Exception e) {
                        showDataErrToast();
                    }
                }
            }
        });
    }

    /**
     * 视频作业
     */
    private void getHomework() {
        // Fetched afresh on each tap of the homework tab, with no caching.
        HttpQuestion.user_exam(courseId, "3", 1, 300, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("视频作业：" + s);
                if (JsonUtil.isOK(s)) {
                    final QuestionCategoryEntity entity = GsonUtil.GsonToBean(s, QuestionCategoryEntity.class);
                    // Replaces the chapter adapter on the shared recycler view; the chapter tab
                    // puts dirsAdapter back.
                    VideoWorkAdapter adapter = new VideoWorkAdapter(context, entity.getData(), R.layout.item_class_case);
                    recyclerview.setLayoutManager(new LinearLayoutManager(context));
                    recyclerview.setAdapter(adapter);
                    adapter.setOnckListener(new ChairAdapter.onClickListener() {
                        @Override
                        public void onClickListener(int i) {
                            Intent intent = new Intent(context, DoAnswerActivity.class);
                            // Position i indexes the same list the adapter shows, so the answer
                            // screen gets that row's id and name.
                            intent.putExtra("catagory_id", entity.getData().get(i).getId());
                            intent.putExtra("catagory_name", entity.getData().get(i).getName());
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    private void selectTab(int id) {
        // Each tab id both colours its label and shows its underline; only the introduction tab
        // shows the web view, and every other tab shows the recycler view.
        videolistTv.setTextColor(getResources().getColor(id == R.id.videolist_tv ? R.color.zp_blue : R.color.text_666666));
        videoclassTv.setTextColor(getResources().getColor(id == R.id.videoclass_tv ? R.color.zp_blue : R.color.text_666666));
        videohomeworkTv.setTextColor(getResources().getColor(id == R.id.videohomework_tv ? R.color.zp_blue : R.color.text_666666));
        videolistTvView.setVisibility(id == R.id.videolist_tv ? View.VISIBLE : View.GONE);
        videoclassTvView.setVisibility(id == R.id.videoclass_tv ? View.VISIBLE : View.GONE);
        videohomeworkTvView.setVisibility(id == R.id.videohomework_tv ? View.VISIBLE : View.GONE);
        webviewPlayRe.setVisibility(id == R.id.videoclass_tv ? View.VISIBLE : View.GONE);
        recyclerview.setVisibility(id == R.id.videoclass_tv ? View.GONE : View.VISIBLE);
    }

    /**
     * 客服：先于带参数的点击调用
     */
    public void onViewClicked() {
        LogUtil.getInstense().e("联系客服：" + courseId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gotokefu_tv:
                gotoActivity(OnlineServerActivity.class);
                break;
            case R.id.videolist_tv:
                selectTab(R.id.videolist_tv);
                // Null when the chapter reply has not arrived or failed, in which case the
                // chapters are requested again.
                if (dirsAdapter != null) {
                    recyclerview.setAdapter(dirsAdapter);
                } else {
                    getDirs();
                }
                break;
            case R.id.videoclass_tv:
                selectTab(R.id.videoclass_tv);
                // The introduction is requested again on every visit to this tab.
                getCourseIndex();
                break;
            case R.id.videohomework_tv:
                selectTab(R.id.videohomework_tv);
                getHomework();
                break;
        }
    }

    @Override
    public void hideViews() {

    }

    @Override
    public void showViews() {

    }

    @Override
    public void onQuit(int playMode) {
        // Called by the player view when the user quits from it; the player is released and the
        // screen closed.
        mediaPlayer.onDestroy();
        finish();
    }

    @Override
    public void isPlaying(boolean playing) {

    }

    @Override
    public void getprogress(int progress) {

    }

    @Override
    public void onBackPressed() {
        // From fullscreen, back only returns the player to window mode; a back press in window
        // mode closes the screen.
        if (mediaPlayer.getPlayMode() == SuperPlayerView.PLAYMODE_FULLSCREEN) {
            mediaPlayer.requestPlayMode(SuperPlayerView.PLAYMODE_WINDOW);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.onDestroy();
        }
    }
}
