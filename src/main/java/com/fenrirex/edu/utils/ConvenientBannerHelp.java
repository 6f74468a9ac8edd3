/*
 * Turns each banner's img into a full picture address under a fixed uploads base and hands the
 * list to the banner. The banner then pages every three seconds.
 */
package com.fenrirex.edu.utils;

import android.support.v4.app.Fragment;

import com.fenrirex.edu.entity.HomeNewDatasBean;
import com.fenrirex.edu.widget.MyConvenientBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the home page banner with the banners' pictures and starts its paging.
 */
public class ConvenientBannerHelp {

    private static final long TURNING_TIME = 3000;

    public void initScrollBarData(Fragment fragment, MyConvenientBanner banner, List<HomeNewDatasBean.DataBean.BannersBean> banners) {
        // Skips a missing banner view or a fragment not attached to an activity. A null banner
        // list still starts the banner, with no pages.
        if (banner == null || fragment.getActivity() == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        if (banners != null) {
            for (HomeNewDatasBean.DataBean.BannersBean bannersBean : banners) {
                images.add("https://api.edu-app.example/uploads/" + bannersBean.getImg());
            }
        }
        banner.setPages(images).startTurning(TURNING_TIME);
    }
}
