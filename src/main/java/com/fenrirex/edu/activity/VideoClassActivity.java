/*
 * Course centre screen that lists a course's chapters and their videos as an expandable two-level
 * list. getFromIntent reads the category and course ids, and initViews sets up the RecyclerView.
 * initData fetches the chapters and wraps each one in a DataTree in mDirs, then refreshData hands
 * mDirs to the adapter. Taps on sub items go to mSubItemClickListener. Live entries open
 * LiveVideoActivity_2 either live or as a replay, depending on the current time. Other entries
 * open VodTXPlayerActivity_2.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gensee.fastsdk.core.GSFastConfig;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.expandableAdapter.ExpandSubAdapter;
import com.fenrirex.edu.adapter.expandableAdapter.NewExpandGroupAdapter;
import com.fenrirex.edu.adapter.expandableAdapter.RvDividerItemDecoration;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.NewVideoClassBean;
import com.fenrirex.edu.entity.ReplayidBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.DateUtil;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程中心
 */
public class VideoClassActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.directory)
    RecyclerView directory;
    private GSFastConfig gsFastConfig = new GSFastConfig();
    private NewExpandGroupAdapter mNewExpandAdapter;
    /**
     * Each entry pairs one chapter with its video list. The group and sub positions passed to the
     * click listener index into this list.
     */
    private List<ExpandSubAdapter.DataTree<NewVideoClassBean.DataBean, NewVideoClassBean.DataBean.VideosBean>> mDirs =
            new ArrayList<>();
    /**
     * Opened in oncreate; the two helpers read it, with a missing key giving true or 0.
     */
    private SharedPreferences preferences;
    /**
     * Both ids are -1 when the starting intent does not carry them.
     */
    private int category_id;
    private int course_id;


    private NewExpandGroupAdapter.OnSubItemClickListener<NewVideoClassBean.DataBean.VideosBean> mSubItemClickListener =
            new NewExpandGroupAdapter.OnSubItemClickListener<NewVideoClassBean.DataBean.VideosBean>() {
                @Override
                public void subItemClick(int groupPosition, int subPosition, NewVideoClassBean.DataBean.VideosBean dataEntry) {
                    LogUtil.getInstense().e( "groupPosition:" + groupPosition + "subPosition:" + subPosition );

                    // For live entries, the start and end strings are parsed as seconds and
                    // multiplied by 1000, so they can be compared with the current time. A
                    // non-numeric value makes Long.parseLong throw.
                    if (dataEntry.getType() == 1) {//type == 1是直播
                        long startTime = Long.parseLong( dataEntry.getStartDate() ) * 1000L;  //开始时间时间戳
                        DateUtil.stampToDateAndTime( startTime );  //开始时间
                        long endTime = Long.parseLong( dataEntry.getInvalidDate() ) * 1000L;  //结束时间
                        DateUtil.stampToDateAndTime( endTime );
                        long currentTime = DateUtil.getCurrentDate();  //当前时间

                        // Strict bounds: with start 1000, end 2000 and now 1500 the live room
                        // opens. With now 2500 the replay path runs. With now 500, or exactly 1000
                        // or 2000, nothing happens.
                        if ( startTime < currentTime && currentTime < endTime) {  //处于有效时间内
                            LogUtil.getInstense().e( "正在直播" );

                            Bundle bundle = new Bundle();
                            bundle.putInt( "courseID", dataEntry.getId() );  //课程的id
                            bundle.putInt( "courseType", 1 );  //课程的类型，直播1，回放2
                            bundle.putString( "PASWD", dataEntry.getStudentClientToken() );  //用户密码
                            bundle.putString( "CLASSNUMBER", dataEntry.getRoomId() );  //课程号，roomId
                            bundle.putString( "courseName", dataEntry.getName() );
                            gotoActivity( LiveVideoActivity_2.class, false, bundle );
                        }
                            // A replay needs an id from the server first. It is passed as LIVEID
                            // with courseType 2. A non-OK response shows a "no replay yet" toast,
                            // and request errors are ignored.
                            if (endTime < currentTime  ) {  //回放
                            LogUtil.getInstense().e( "回放" + "id" + dataEntry.getId() );
                            //拿回放密码
                            HttpHome.getNew_replay( dataEntry.getId(), new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess( String response ) {
                                    // Any exception while parsing the replay response or building
                                    // the bundle is caught and only printed.
                                    try {
                                        LogUtil.getInstense().e( "直播回放：" + response );
                                        if(JsonUtil.isOK(response)){
                                            ReplayidBean replayidBeans = GsonUtil.GsonToBean( response, ReplayidBean.class );
                                            Bundle bundle = new Bundle();
                                            bundle.putInt( "courseID", dataEntry.getId() );  //课程的id
                                            bundle.putInt( "courseType", 2 );  //课程的类型，直播1，回放2
                                            bundle.putString( "PASWD", dataEntry.getStudentClientToken() );  //用户密码
                                            bundle.putString( "CLASSNUMBER", dataEntry.getRoomId() );  //课程号，roomId
                                            bundle.putString( "LIVEID", replayidBeans.getData().getId() );  //回放的密码
                                            bundle.putString( "courseName", dataEntry.getName() );
                                            gotoActivity( LiveVideoActivity_2.class, false, bundle );
                                        }else {
                                            ToastUtil.showTextToast("直播尚未生成回放，稍后再试");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onError( ApiException e ) {
                                }
                            } );
                        }
                        } else {  //普通视频
                        // Items are read again from mDirs by position, and any exception, such as
                        // a bad index, only shows a toast.
                        try {
                                // Passes the video name as the title, the video key as fileid, the
                                // chapter id and the video id to the on-demand player.
                                Intent intent = new Intent( context, VodTXPlayerActivity_2.class );
                                intent.putExtra( "videoTitle", mDirs.get( groupPosition ).getSubItems().get( subPosition ).getName() );
                                intent.putExtra( "fileid", mDirs.get( groupPosition ).getSubItems().get( subPosition ).getVideoKey() );
                                //组id，用于隐藏恢复视频列表
                                intent.putExtra( "chapter_id", mDirs.get( groupPosition ).getGroupItem().getChapter_id() );
                                //子项id
                                intent.putExtra( "id", mDirs.get( groupPosition ).getSubItems().get( subPosition ).getId() );
                                startActivity( intent );
                        } catch (Exception exception) {
                            ToastUtil.showTextToast( "暂未生成回放" );
                        }

                    }
                }
            };

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public void oncreate( Bundle savedInstanceState ) {
        setContentView( R.layout.activity_video_class );
        // Mode 0 is a private preferences file, shared by name with any other code that opens the
        // same file.
        preferences = getSharedPreferences( "SETTING_PREFERENCES_NAME", 0 );

    }

    @Override
    public void getFromIntent() {
        // -1 marks an id missing from the intent. initData sends these values as they are.
        category_id = getIntent().getIntExtra( "category_id", -1 );
        course_id = getIntent().getIntExtra( "course_id", -1 );
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText( "课程中心", null );
        commonTitleBar.setLeftImage( R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                finish();
            }
        } );

        // Vertical list with divider lines between rows. setHasFixedSize tells the RecyclerView
        // that item changes do not change its own size.
        directory.setLayoutManager( new LinearLayoutManager( this ) );
        directory.setHasFixedSize( true );
        directory.addItemDecoration( new RvDividerItemDecoration( this, DividerItemDecoration.VERTICAL ) );
    }


    @Override
    public void initData() {
        LogUtil.getInstense().e( "category_id" + category_id + "course_id" + course_id );
        // The response is parsed before the status check so that the server's msg can be shown
        // when the check fails. Request errors are ignored.
        HttpHome.getNew_videos( category_id, course_id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess( String response ) {
                LogUtil.getInstense().e( "课程视频两级列表：" + response );

                NewVideoClassBean newVideoClassBean = GsonUtil.GsonToBean( response, NewVideoClassBean.class );
                if (!JsonUtil.isOK( response )) {
                    ToastUtil.showTextToast( newVideoClassBean.getMsg() );
                    return;
                }

                List<NewVideoClassBean.DataBean> mDataList = newVideoClassBean.getData();

                // Each chapter starts collapsed. A null video list is replaced by an empty one, so
                // the adapter never receives null sub items.
                for (int i = 0; i < mDataList.size(); i++) {
                    NewVideoClassBean.DataBean dataBean = mDataList.get( i );

                    dataBean.setExpand( false );  // 伸展状态的变量，接口不用写
                    ExpandSubAdapter.DataTree<NewVideoClassBean.DataBean, NewVideoClassBean.DataBean.VideosBean> dataTree = new ExpandSubAdapter.DataTree<>( dataBean, dataBean.getVideos() == null ? new ArrayList<  >() : dataBean.getVideos() );
                    mDirs.add( dataTree );
                }

                // If there are no chapters, the user sees a "no videos yet" toast and the screen
                // closes.
                if (mDirs.size() == 0) {
                    ToastUtil.showTextToast("尚未视频，敬请期待");
                    finish();
                } else {
                    refreshData();
                }
            }

            @Override
            public void onError( ApiException e ) {
            }
        } );
    }


    private void refreshData() {
        // The adapter is created and attached only once; later calls just hand it mDirs again.
        if (mNewExpandAdapter == null) {
            mNewExpandAdapter = new NewExpandGroupAdapter( this, mSubItemClickListener );//创建对象
            mNewExpandAdapter.setData( mDirs );//添加数据
            directory.setAdapter( mNewExpandAdapter );//内容为adapter
        } else {
            mNewExpandAdapter.setData( mDirs );
        }
    }

    /**
     * An absent key reads as true here and as 0 in getIntFromPrefrences.
     */
    private boolean getBooleanFromPrefrences(String key) {
        return preferences.getBoolean(key, true);
    }

    private int getIntFromPrefrences(String key) {
        return preferences.getInt(key, 0);
    }
}
