/*
 * Caches the last CategoryEntity in a singleton created on first use and hands out its data list;
 * clear() drops both the cached entity and the instance.
 */
package com.fenrirex.edu.manager;

import android.content.Context;

import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.entity.CategoryEntity;

import java.util.List;

public class CategoryManager {
    private static CategoryManager categoryManager;
    /**
     * 同步锁
     */
    private final static Object mLock = new Object();
    private Context context= MyApplication.instance().getApplicationContext();
    public static CategoryManager getInstance() {
        synchronized (mLock) {
            if (categoryManager == null)
                categoryManager = new CategoryManager();
        }
        return categoryManager;
    }
    private CategoryEntity categoryEntity;

    public CategoryEntity getCategoryEntity() {
        return categoryEntity;
    }

    public void setCategoryEntity(CategoryEntity categoryEntity) {
        this.categoryEntity = categoryEntity;
    }
    /**
     * Returns null rather than an empty list when no entity is set or its data is null or empty,
     * so one null check covers all three cases.
     */
    public List<CategoryEntity.DataBean> getListData(){
        if (categoryEntity!=null&&categoryEntity.getData()!=null&&!categoryEntity.getData().isEmpty()){
            return  categoryEntity.getData();
        }else {
            return null;
        }
    }

    /**
     * Nulling the static field makes the next getInstance build a new instance, while references
     * already held still point at this one.
     */
    public void clear(){
        categoryManager=null;
        categoryEntity=null;
    }
}
