package com.fenrirex.edu.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrirex.edu.activity.LoginActivity;
import com.fenrirex.edu.callback.CallbackByUser;
import com.fenrirex.edu.manager.StackManager;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.utils.ToastUtil;

import org.json.JSONObject;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: runs the hooks oncreate, getFromIntent, initViews and initData in that
 * order, binding the views once the layout is set, and keeps the screen in StackManager.
 */
public abstract class BaseActivity extends SupportActivity implements CallbackByUser {

    protected Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run, so oncreate and the rest can already use context.
        context = this;
        StackManager.get().add(this);
        // Subclasses must call setContentView here, because ButterKnife.bind runs next and looks
        // up the views in that layout.
        oncreate(savedInstanceState);
        ButterKnife.bind(this);
        // getFromIntent runs before initViews and initData, so both can rely on what it reads.
        getFromIntent();
        initViews();
        initData();
    }

    public abstract void oncreate(Bundle savedInstanceState);

    public abstract void getFromIntent();

    public abstract void initViews();

    public abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate so StackManager holds only live screens.
        StackManager.get().remove(this);
    }

    public void gotoActivity(Class<? extends Activity> activity) {
        gotoActivity(activity, false);
    }

    public void gotoActivity(Class<? extends Activity> activity, boolean finish) {
        gotoActivity(activity, finish, null);
    }

    public void gotoActivity(Class<? extends Activity> activity, boolean finish, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // With finish true, this screen closes right after the new one is started.
        if (finish) {
            finish();
        }
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    /**
     * A reply whose status is 403 (token missing or expired) ends the session: every screen is
     * closed and the login screen opens.
     */
    public boolean is403(String response) {
        int status;
        try {
            // optInt gives 0 when status is absent or not a number, so such replies also count as
            // not 403.
            status = new JSONObject(response).optInt("status");
        } catch (Exception e) {
            // A reply that fails to parse counts as not 403.
            return false;
        }
        if (status != 403) {
            return false;
        }
        // The session is cleared and the other screens closed before the login screen is started.
        StackManager.get().loginOut(this);
        LoginOut();
        gotoActivity(LoginActivity.class, true);
        return true;
    }

    public void showDataErrToast() {
        ToastUtil.showTextToast("数据异常");
    }

    /**
     * Ends the local session (user, stored token and saved password) and closes this screen.
     */
    @Override
    public void LoginOut() {
        UserManager.getInstance().loginOut();
        // An empty token and userid -1 replace the stored values of the logged-in user.
        SPM.getInstance().put("token", "").put("userid", -1).commit();
        DataHelper.setSecretSF(this, "password", "");
        finish();
    }
}
