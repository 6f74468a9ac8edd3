/*
 * Declares view fields and lifecycle hooks but gives them no behaviour. It inflates the same
 * layout as step one, and initViews, initData and onViewClicked are all empty. As a result, the
 * nextStep click that its binder routes to onViewClicked has no effect.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;

public class FindPswStepTwoActivity extends BaseActivity {


    /**
     * These fields are package-private so that the binder in the same package can assign them
     * directly.
     */
    TextView left;
    TextView title;
    TextView rightOne;
    TextView right;
    AutoLinearLayout titleLayout;
    EditText phoneNum;
    EditText message;
    TextView messageCountDown;
    Button nextStep;
    AutoRelativeLayout container;

    @Override
    public void getFromIntent() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_findpsw_step_one);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {

    }


    public void onViewClicked() {

    }
}
