/*
 * Shows a title string in a single TextView. getInstance stores the title on a new fragment, and
 * onCreateView inflates the layout, binds the views, then writes the title.
 */
package com.fenrirex.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseFragment;

public class GoodsFragment extends BaseFragment {
    private String mTitle ;

    public static GoodsFragment getInstance(String title) {
        GoodsFragment fragment = new GoodsFragment();
        fragment.mTitle=title;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        // Binding must come before setText, since tvvvv stays null until bound.
        unbinder = ButterKnife.bind(this, view);
        tvvvv.setText(mTitle);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view, so tvvvv is null until the next onCreateView.
        unbinder.unbind();
    }

    Unbinder unbinder;

    @BindView(R.id.tvvvv)
    TextView tvvvv;

}
