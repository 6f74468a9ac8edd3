package com.fenrirex.edu.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView-style holder: the inflated convertView carries this holder as its tag, so a recycled
 * view yields the same holder and its cached children.
 */
public class MyViewHolder {
	public SparseArray<View> mViews;// SparseArray在内存使用方面更高效
	private View mConvertView;
	private  int mPosition;
	/**
	 *  试图Holder的构造方法
	 * @param context  上下文环境
	 * @param parent   父布局
	 * @param layoutId 布局Id
	 * @param position item索引
	 */
	public MyViewHolder(Context context, ViewGroup parent, int layoutId, int position){
		this.mPosition = position;//记录者条目在ListView中的位置
		this.mViews = new SparseArray<>();
		//实例化，inflate布局
		this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		//添加标签
		this.mConvertView.setTag(this);
	}
	/**
	 * Leaves mConvertView and mViews null, so getView on such an instance throws
	 * NullPointerException.
	 */
	public MyViewHolder(){
	}
	/**
	 * 创建ViewHolder
	 */
	public static MyViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position){
		MyViewHolder viewHolder;
		if(null == convertView){
			//把试图放入缓存以后，每次convertView都不会为空，所以不会再进入这里
			viewHolder = new MyViewHolder(context, parent, layoutId, position);
		}else{
			// Relies on every convertView passed in having been created here; a view whose tag is
			// not a MyViewHolder throws ClassCastException.
			viewHolder = (MyViewHolder) convertView.getTag();
			// The holder is reused for a new row, so only the position is refreshed while the
			// cached child views stay valid.
			viewHolder.mPosition = position;
		}
		return viewHolder;
	}
	public <T extends View> T getView(int viewId){
		//根据viewId取得试图 (xml中的"@+id/")
		/**
		 * check if the viewId content exists
		 * if not,find the viewId and add it to mViews
		 */
		View view = mViews.get(viewId);  //从mViews里取试图,检查试图是否已经在mViews中存放了
		// A null lookup result is cached as null and so is searched again on each call.
		if(null == view){
			view = mConvertView.findViewById(viewId);//把系统方法findViewById()封装起来
			mViews.put(viewId, view);//放到mViews的缓存集合中
		}

		return (T) view;
	}

	/**
	 * return 添加好标签后的视图对象
	 */
	public View getConvertView(){
		return mConvertView;
	}
}
