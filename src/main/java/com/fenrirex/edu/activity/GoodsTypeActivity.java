/*
 * Shop menu with three image buttons. The first opens EducationGoodsActivity, and the other two
 * open JinengGoodsActivity with a TYPE extra of 1 or 2. The generated binding wires the buttons to
 * onViewClicked.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.widget.CommonTitleBar;

public class GoodsTypeActivity extends BaseActivity {
    CommonTitleBar titlebar;
    ImageView goodsType1;
    ImageView goodsType2;
    ImageView goodsType3;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_type);

    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("商城", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Maps the clicked view's id to a target screen. An id outside the three cases leaves intent
     * null, so nothing starts.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.goods_type_1:
                intent = new Intent(context, EducationGoodsActivity.class);
                break;
            case R.id.goods_type_2:
                intent = new Intent(context, JinengGoodsActivity.class);
                // The TYPE extra is the only thing that separates the targets of the second and
                // third buttons.
                intent.putExtra("TYPE", 1);
                break;
            case R.id.goods_type_3:
                intent = new Intent(context, JinengGoodsActivity.class);
                intent.putExtra("TYPE", 2);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }


    }


}
