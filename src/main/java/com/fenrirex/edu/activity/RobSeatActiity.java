/*
 * Shows one lecture's seat map and lets the user book a seat or, once a seat is held, enter the
 * live class. Intent extras supply the course id and whether a seat is already held. They also
 * carry the values later passed on to the live screen. initData fetches the lecture, fills the
 * header and lays the seats out six per row. Tapping a seat records its index and highlights it
 * only while nothing is booked. The bottom button either opens LiveVideoActivity or books seat
 * index plus one against the fetched lecture id, then switches to booked state and reloads.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.RobSeatAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.BaseBean;
import com.fenrirex.edu.entity.RobSeatBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.DateUtil;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

public class RobSeatActiity extends BaseActivity {//抢座


    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.rob_seat_title)
    TextView robSeatTitle;
    @BindView(R.id.rob_seat_name)
    TextView robSeatName;
    @BindView(R.id.rob_seat_time)
    TextView robSeatTime;
    @BindView(R.id.rob_seat_where)
    TextView robSeatWhere;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.qiangzuo_tv)
    TextView qiangzuoTv;
    private String courseName;
    private String psw;
    private String classnumber;
    private int courseType;

    @Override
    public void getFromIntent() {
        // A missing ID falls back to -1, which is still sent to getRobSeat; the same id is
        // forwarded as courseID to the live screen.
        id = getIntent().getIntExtra("ID", -1);//直播课程也用这个id
        isStatus = getIntent().getBooleanExtra("isStatus", false);
        // These extras are only read here and passed on unchanged in the live-screen bundle.
        Bundle extras = getIntent().getExtras();
        psw = extras.getString("PASWD");
        classnumber = extras.getString("CLASSNUMBER");
        courseType = extras.getInt("courseType");
        courseName = extras.getString("courseName");
    }

    /**
     * Set only once getRobSeat succeeds; the booking request uses it as the lecture key.
     */
    private String lecture_id;
    private int id;
    /**
     * Also decides the button label and whether tapping a seat moves the highlight.
     */
    private boolean isStatus;//是不是已经抢座了

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rob_seat_actiity);
    }

    @Override
    public void initViews() {
        if (isStatus) {
            qiangzuoTv.setText("进入直播");
        } else {
            qiangzuoTv.setText("预约");
        }
        commonTitleBar.setMiddleText("抢座", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        HttpHome.getRobSeat(id, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("抢座："+s);
                if (JsonUtil.isOK(s)) {
                    RobSeatBean bn = GsonUtil.GsonToBean(s, RobSeatBean.class);
                    lecture_id = bn.getData().getLecture_id();
                    robSeatTitle.setText(bn.getData().getLecture_name());
                    // The 1000L factor turns seconds into milliseconds with long arithmetic, so a
                    // ten-digit seconds value does not overflow int.
                    robSeatTime.setText(DateUtil.stampToDate(bn.getData().getLive_date()*1000L));
                    robSeatName.setText("特约教授：" + bn.getData().getTeacher());
                    // An empty seat list leaves the grid unbound, so no seat can be tapped and
                    // mPosition stays at its default.
                    if (!bn.getData().getSites().isEmpty()) {
                        bindData(bn.getData().getSites());
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter on every call, so the reload after booking replaces the grid instead of
     * updating it.
     */
    private void bindData(List<RobSeatBean.DataBean.SitesBean> sites) {
        RobSeatAdapter adapter = new RobSeatAdapter(context, sites, R.layout.item_rob_seat);
        // Six columns: position 7 sits in row 2, column 2.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                // The index is stored even when a seat is held, but only the unbooked case moves
                // the highlight.
                mPosition = position;
                if (!isStatus) {//是直播课程时，不可以选择位置了
                    adapter.setThisPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Zero-based index of the last tapped seat; it starts at 0, so booking without tapping
     * requests seat 1.
     */
    private int mPosition;

    @OnClick(R.id.qiangzuo_tv)
    public void onViewClicked() {
        if (isStatus) {//是直播课程直接进入直播
            Bundle bundle = new Bundle();
            bundle.putInt("courseID", id);
            bundle.putInt("courseType", courseType);
            bundle.putString("PASWD", psw);
            bundle.putString("CLASSNUMBER", classnumber);
            bundle.putString("courseName", courseName);
            gotoActivity(LiveVideoActivity.class, false, bundle);
        } else {//预约
            // Seats are sent one-based: tapping position 7 books seat 8.
            HttpHome.getRobSeatYuyue(mPosition + 1, lecture_id, new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtil.showTextToast(e.getMessage());
                }

                @Override
                public void onSuccess(String s) {
                    LogUtil.getInstense().e("预约："+s);
                    if (JsonUtil.isOK(s)) {
                        BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
                        ToastUtil.showTextToast(baseBean.getMsg());
                        // After this the next button press opens the live screen, and initData
                        // fetches the seat map again.
                        isStatus = true;
                        qiangzuoTv.setText("直播");
                        initData();
                    }
                }
            });
        }
    }
}
