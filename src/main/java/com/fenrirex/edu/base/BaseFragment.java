/*
 * Lets fragments open screens and check login the same way BaseActivity does, going through the
 * host activity captured on attach.
 */
package com.fenrirex.edu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrirex.edu.manager.UserManager;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments: the host activity as {@code context}, screen navigation and the
 * login state.
 */
public class BaseFragment extends SupportFragment {

    /**
     * Null until onAttach runs, so the navigation helpers need an attached fragment.
     */
    protected Activity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an Activity.
        this.context = (Activity) context;
    }

    public void gotoActivity(Class<? extends Activity> activity) {
        gotoActivity(activity, false);
    }

    public void gotoActivity(Class<? extends Activity> activity, boolean finish) {
        gotoActivity(activity, finish, null);
    }

    public void gotoActivity(Class<? extends Activity> activity, boolean finish, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            // finish closes the host activity, and this fragment goes with it.
            context.finish();
        }
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }
}
