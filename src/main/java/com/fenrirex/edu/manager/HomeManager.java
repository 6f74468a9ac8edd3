/*
 * Caches the home page's HomeEntity and a selected ClassBean in a singleton created on first use.
 * The list getters pull banners, opened courses and recommended courses out of the entity's data
 * block.
 */
package com.fenrirex.edu.manager;

import android.content.Context;

import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.entity.ClassBean;
import com.fenrirex.edu.entity.HomeEntity;

import java.util.List;

public class HomeManager {
    private static HomeManager homeManager;
    /**
     * 同步锁
     */
    private final static Object mLock = new Object();
    private Context context= MyApplication.instance().getApplicationContext();
    public static HomeManager getInstance() {
        synchronized (mLock) {
            if (homeManager == null)
                homeManager = new HomeManager();
        }
        return homeManager;
    }
    private HomeEntity homeEntity;

    public HomeEntity getHomeEntity() {
        return homeEntity;
    }

    public void setHomeEntity(HomeEntity homeEntity) {
        this.homeEntity = homeEntity;
    }
    /**
     * Set independently of homeEntity, so it survives calls to setHomeEntity.
     */
    private ClassBean classBean;

    public void setClassBean(ClassBean classBean) {
        this.classBean = classBean;
    }

    /**
     * Returns the stored bean as it is, null included.
     */
    public ClassBean getClassBean() {
        if (classBean!=null){
            return classBean;
        }else {
            return null;
        }
    }

    /**
     * The check covers only a missing entity. Once an entity is set, getData() must be non-null or
     * this call throws, and the same holds for the two getters below.
     */
    public List<HomeEntity.DataBean.BannersBean> getBanners(){
        if (homeEntity!=null){
            return  homeEntity.getData().getBanners();
        }else {
            return null;
        }
    }
    public List<HomeEntity.DataBean.OpenedCoursesBean> getOpened_courses(){
        if (homeEntity!=null){
            return  homeEntity.getData().getOpened_courses();
        }else {
            return null;
        }
    }
    public List<HomeEntity.DataBean.RecommendedCoursesBean> getRecommended_courses(){
        if (homeEntity!=null){
            return  homeEntity.getData().getRecommended_courses();
        }else {
            return null;
        }
    }
}
