/*
 * Plays one on-demand video in a SuperPlayerView and resumes it from a position saved under the
 * key "Vedio" plus the file id. Below the player it lists either downloadable courseware files or
 * homework question categories. onCreate reads the intent extras, asks for storage permission,
 * starts playback and loads the courseware list, and the two tabs swap the RecyclerView adapter.
 * While the screen is resumed, a Handler message reposts itself every two minutes to report watch
 * time for the lesson id. The last positive progress from the player callback is written back to
 * SPM on back, on the back icon, on quit callbacks and on any key press.
 */
package com.fenrirex.edu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.ChairAdapter;
import com.fenrirex.edu.adapter.ClassCaseAdapter;
import com.fenrirex.edu.adapter.VideoWorkAdapter;
import com.fenrirex.edu.entity.ClassCaseBean;
import com.fenrirex.edu.entity.QuestionCategoryEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.http.HttpVodPlayer;
import com.fenrirex.edu.txplayer.play.superplayer.SuperPlayerGlobalConfig;
import com.fenrirex.edu.txplayer.play.superplayer.SuperPlayerModel;
import com.fenrirex.edu.txplayer.play.superplayer.playerview.SuperPlayerView;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 腾讯视频播放
 * 视频作业
 * 视频播放
 */
public class VodTXPlayerActivity_2 extends AppCompatActivity implements SuperPlayerView.PlayerViewCallback, CompoundButton.OnCheckedChangeListener, View.OnClickListener{


    /**
     * These view fields are assigned by VodTXPlayerActivity_2_ViewBinding during ButterKnife.bind
     * and set to null again by its unbind.
     */
    TextView videoclassTv;
    View videoclassTvView;
    TextView videohomeworkTv;
    View videohomeworkTvView;
    LinearLayout dirs;
    RecyclerView recyclerview;
    SuperPlayerView mSuperPlayerView;
    /**
     * Seek target read from SPM; -1 means nothing was saved, and it is set to 0 once applied so a
     * later play callback does not seek again.
     */
    private int spMvideoProgress = -1;
    private String fileid;
    private String videoTitle;
    private int DEFAULT_APPID = 0;
    private int chapter_id;
    /**
     * Lesson id from the intent, -1 if absent; it keys both the watch-time report and the homework
     * query.
     */
    private int id;


    /**
     * Message code for the watch-time tick; onResume, onStop and onDestroy cancel pending ticks by
     * this code.
     */
    private static final int MSG_CODE = 10101;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE) {
                LogUtil.getInstense().e("计时+1");
                //每两分钟记录一次播放时长
                HttpVodPlayer.getdurationTime(id, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.getInstense().e("记录时长：" + s);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
                // Rescheduling here rather than in the callback means the next tick does not wait
                // for the network reply.
                mHandler.sendEmptyMessageDelayed(MSG_CODE, 2 * 60 * 1000);
            }
        }
    };


    /**
     * Flipped on every isPlaying callback, whatever its argument, so it records whether the
     * callback count is odd.
     */
    boolean isplay = false;
    /**
     * Last positive position reported by the player; -1 until the first report, and keepData saves
     * nothing while it is not positive.
     */
    int videoProgress = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_txplayer_2);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // The order matters: initViews builds the play model from videoTitle and fileid, and
        // initData needs chapter_id, so the intent must be read first.
        getFromIntent();
        checkSelfPermission();
        initViews();
        initData();
    }


    public void getFromIntent() {
        videoTitle = getIntent().getStringExtra("videoTitle");
        fileid = getIntent().getStringExtra("fileid");
        chapter_id = getIntent().getIntExtra("chapter_id", -1);
        // Missing int extras become -1 and missing strings become null, so a null fileid gives the
        // key "Vedionull".
        id = getIntent().getIntExtra("id", -1);
        //判断是否需要取SP中保存的进度值
        if (SPM.getInstance().getVideoProgress("Vedio" + fileid) != -1) {
            spMvideoProgress = SPM.getInstance().getVideoProgress("Vedio" + fileid);
            LogUtil.getInstense().e("SPM获取进度是1(new)：" + spMvideoProgress);
        }
    }


    /**
     * Uses mSuperPlayerView directly, so the ButterKnife binding in onCreate must have run first.
     */
    public void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);


        findViewById(R.id.iv_share).setVisibility(View.GONE);
        findViewById(R.id.cb_zan).setVisibility(View.GONE);
        //设置播放回调
        mSuperPlayerView.setPlayerViewCallback(this);
        //点播全局设置
        initSuperVodGlobalSetting();
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = videoTitle;
        //appid需要与视频对应
        model.appid = DEFAULT_APPID;
        model.fileid = fileid;
        mSuperPlayerView.playWithSuperPlayerMode(model);
    }


    /**
     * On API 23 and later, asks for WRITE_EXTERNAL_STORAGE with request code 100 if it is not
     * granted; the request is asynchronous, so onCreate carries on without waiting for the answer.
     */
    private void checkSelfPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackedPermission = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (lackedPermission.size() != 0) {
                // 请求所缺少的权限
                String[] requestPermissions = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissions);
                ActivityCompat.requestPermissions(this, requestPermissions, 100);
            }
        }
    }

    public void initData() {
        // The reply is parsed into ClassCaseBean and its data list replaces the list content; this
        // also runs again on each switch to the courseware tab.
        HttpVodPlayer.getLearnList(1, 300, 2, chapter_id, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("课件：" + s);
                ClassCaseBean classCaseBean = GsonUtil.GsonToBean(s, ClassCaseBean.class);
                bindClassCaseData(classCaseBean.getData());
            }
        });
    }

    /**
     * Each call creates a new adapter and layout manager. Clicking row i downloads that row's file
     * into external storage under /classcase/, using the row's name, and then opens it in
     * PDFActivity.
     */
    private void bindClassCaseData(final List<ClassCaseBean.DataBean> data) {
        final ClassCaseAdapter adapter = new ClassCaseAdapter(this, data, R.layout.item_class_case);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setOnckListener(new ChairAdapter.onClickListener() {
            @Override
            public void onClickListener(final int i) {
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/classcase/";
                // Only names that resolve to a path inside savePath are downloaded: "a.pdf"
                // passes, while "../a.pdf" resolves to the parent folder and a null name is
                // rejected, and both show the failure toast.
                if (!isInsideFolder(savePath, data.get(i).getName())) {
                    ToastUtil.showTextToast("打开文件失败");
                    return;
                }
                // A fresh dialog is made on each click; it is shown in onStart and dismissed in
                // onComplete or onError.
                final ProgressDialog progressDiaglog = new ProgressDialog(VodTXPlayerActivity_2.this);
                progressDiaglog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDiaglog.setMessage("正在打开...");
                progressDiaglog.setTitle("打开文件");
                progressDiaglog.setMax(100);

                // The upload host is the setting edu.upload.host when it is set, else this address.
                EasyHttp.downLoad(System.getProperty("edu.upload.host", "https://api.edu-host.example/uploads/") + data.get(i).getFile())
                        .savePath(savePath)
                        .saveName(data.get(i).getName())
                        .execute(new DownloadProgressCallBack<String>() {
                            @Override
                            public void update(long bytesRead, long contentLength, boolean done) {
                                // Computed in long before the cast, so bytesRead * 100 cannot
                                // overflow int for large files; for example, 512 of 2048 bytes
                                // gives 51200 / 2048 = 25.
                                int progress = (int) (bytesRead * 100 / contentLength);
                                HttpLog.e(progress + "% ");
                                progressDiaglog.setProgress(progress);
                                if (done) {
                                    progressDiaglog.setMessage("下载完成");
                                }
                            }

                            @Override
                            public void onStart() {
                                HttpLog.i("======" + Thread.currentThread().getName());
                                progressDiaglog.show();
                            }

                            @Override
                            public void onComplete(String path) {
                                progressDiaglog.dismiss();
                                Intent intent = new Intent(VodTXPlayerActivity_2.this, PDFActivity.class);
                                intent.putExtra("title", data.get(i).getName());
                                intent.putExtra("path", path);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(ApiException e) {
                                HttpLog.i("======" + Thread.currentThread().getName());
                                progressDiaglog.dismiss();
                            }
                        });
            }
        });
    }


    /**
     * Canonicalizes both paths so "..", "." and symbolic links are resolved before comparing.
     * Appending the separator keeps a sibling such as /x/classcase2/f from matching /x/classcase,
     * and a name that resolves to the folder itself fails. An IOException during canonicalization
     * returns false.
     */
    private static boolean isInsideFolder(String folder, String name) {
        if (name == null) {
            return false;
        }
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    //设置腾讯点播
    private void initSuperVodGlobalSetting() {
        // The float window is disabled, but its rectangle is still set; the cache count and
        // hardware acceleration are also written here before the first play request.
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        prefs.enableFloatWindow = false; //不开启悬浮窗播放
        // 设置悬浮窗的初始位置和宽高
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        rect.height = 540;
        prefs.floatViewRect = rect;
        // 设置边播边存
        prefs.maxCacheItem = 5;
        // 开启硬件加速
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
    }

    //点击选择
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videoclass_tv:
                videoclassTv.setTextColor(getResources().getColor(R.color.zp_blue));
                videohomeworkTv.setTextColor(getResources().getColor(R.color.text_666666));

                videoclassTvView.setVisibility(View.VISIBLE);


                videohomeworkTvView.setVisibility(View.GONE);
                initData();
                break;
            case R.id.videohomework_tv:
                videoclassTv.setTextColor(getResources().getColor(R.color.text_666666));
                videohomeworkTv.setTextColor(getResources().getColor(R.color.zp_blue));

                videoclassTvView.setVisibility(View.GONE);
                videohomeworkTvView.setVisibility(View.VISIBLE);

                bindHomewrkData();
                break;
        }
    }

    /**
     * The list is replaced only when JsonUtil.isOK accepts the reply; otherwise the previous
     * adapter stays. A row click passes that category's id and name to DoAnswerActivity under the
     * keys as spelled here.
     */
    private void bindHomewrkData() {
        try {
            HttpQuestion.user_exam(id, "3", 1, 300, new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtil.showTextToast(e.getMessage());
                }

                @Override
                public void onSuccess(String s) {
                    LogUtil.getInstense().e("视频作业：" + s);
                    if (JsonUtil.isOK(s)) {
                        final QuestionCategoryEntity questionCategoryEntity = GsonUtil.GsonToBean(s, QuestionCategoryEntity.class);
                        VideoWorkAdapter videoWorkAdapter = new VideoWorkAdapter(VodTXPlayerActivity_2.this, questionCategoryEntity.getData(), R.layout.item_class_case);
                        recyclerview.setLayoutManager(new LinearLayoutManager(VodTXPlayerActivity_2.this));
                        recyclerview.setAdapter(videoWorkAdapter);
                        videoWorkAdapter.setOnckListener(new ChairAdapter.onClickListener() {
                            @Override
                            public void onClickListener(int i) {
                                Intent intent = new Intent(VodTXPlayerActivity_2.this, DoAnswerActivity.class);
                                intent.putExtra("catagory_id", questionCategoryEntity.getData().get(i).getId());
                                intent.putExtra("catagory_name", questionCategoryEntity.getData().get(i).getName());
                                startActivity(intent);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isPlaying(boolean playing) {
        isplay = !isplay;
        if (playing && isplay) {
            if (spMvideoProgress > 0) {
                mSuperPlayerView.setProgress(spMvideoProgress);
                spMvideoProgress = 0;
            }
        }
    }

    //获取进度值
    @Override
    public void getprogress(int progress) {
        // Zero and negative reports are ignored, so a report of 0 never replaces an earlier
        // position.
        if (progress > 0) {
            videoProgress = progress;
        }
    }

    @Override
    public void onQuit(int type) {
        if (type == 3) {
            LogUtil.getInstense().e("onQuit: PLAYMODE_FLOAT");
            superCheckNull();
            mSuperPlayerView.onDestroy();
            keepData();
            finish();

        } else if (type == SuperPlayerView.PLAYMODE_WINDOW) {
            LogUtil.getInstense().e("onQuit: PLAYMODE_WINDOW");
            superCheckNull();
            mSuperPlayerView.onDestroy();
            keepData();
            finish();

        }
    }

    /**
     * Looks the player view up again by R.id.mediaPlayer when the field is null, for example after
     * the binding's unbind.
     */
    private void superCheckNull() {
        if (mSuperPlayerView == null)
            mSuperPlayerView = (SuperPlayerView) findViewById(R.id.mediaPlayer);
    }

    /**
     * Writes under the same "Vedio" + fileid key that getFromIntent reads, and only when a
     * positive position has been seen.
     */
    private void keepData() {
        if (videoProgress > 0) {
            SPM.getInstance().put("Vedio" + fileid, videoProgress).commit();
            LogUtil.getInstense().e("SPM保存进度是+fileid：" + videoProgress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keepData();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            Toast.makeText(this, "点赞", Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, "取消点赞", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onBackPressed() {
        // Full screen is left for the window mode on back instead of closing the screen; any other
        // mode falls through to the normal back handling.
        if (mSuperPlayerView.getPlayMode() == SuperPlayerView.PLAYMODE_FULLSCREEN) {
            superCheckNull();
            mSuperPlayerView.requestPlayMode(SuperPlayerView.PLAYMODE_WINDOW);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.removeMessages(MSG_CODE);
        mHandler.sendEmptyMessageDelayed(MSG_CODE, 2 * 60 * 1000);
        if (mSuperPlayerView.getPlayState() == SuperPlayerView.PLAYSTATE_PLAY) {
            superCheckNull();
            mSuperPlayerView.onResume();
        }
        // A screen resumed in mode 3 is switched back to the window mode.
        if (mSuperPlayerView.getPlayMode() == 3) {
            superCheckNull();
            mSuperPlayerView.requestPlayMode(SuperPlayerView.PLAYMODE_WINDOW);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mSuperPlayerView != null) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeMessages(MSG_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSuperPlayerView != null) {
            mSuperPlayerView.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE);
            mHandler = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                keepData();
                superCheckNull();
                mSuperPlayerView.onDestroy();
                finish();
                break;
            case R.id.iv_share:
                Toast.makeText(this, "分享", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void hideViews() {

    }

    @Override
    public void showViews() {

    }
}
