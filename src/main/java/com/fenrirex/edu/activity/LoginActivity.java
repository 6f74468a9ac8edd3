package com.fenrirex.edu.activity;

import android.os.Bundle;

import com.fenrirex.edu.base.BaseActivity;

/**
 * Login screen (phone and password). Only the frame for now: the screen itself is written with
 * its own job.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void oncreate(Bundle savedInstanceState) {
    }

    @Override
    public void getFromIntent() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }
}
