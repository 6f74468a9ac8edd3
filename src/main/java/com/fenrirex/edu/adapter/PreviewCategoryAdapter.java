/*
 * Renders the preview schedule as date groups, each holding its own nested vertical list of
 * lessons drawn by PreViewClassAdapter. Binding a group sets the date header, toggles a top gap by
 * position, and either refreshes or rebuilds the nested adapter depending on whether the holder's
 * RecyclerView is tagged with this same item. Tapping a lesson reads its course type: type 1 packs
 * id, type, name and teacher into a Bundle and opens LiveVideoActivity through gotoActivity, and
 * any type other than 0 or 1 shows a failure toast.
 */
package com.fenrirex.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.LiveVideoActivity;
import com.fenrirex.edu.entity.PreviewEntity;
import com.fenrirex.edu.utils.ToastUtil;

import java.util.List;

public class PreviewCategoryAdapter extends BaseQuickAdapter<PreviewEntity.PreviewBean, BaseViewHolder> {

    public PreviewCategoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviewEntity.PreviewBean item) {
        helper.setText(R.id.categoryName, item.getDate());

        View viewGap = helper.getView(R.id.gap);
        int position = helper.getLayoutPosition();
        // The check uses the layout position, so positions 0 and 1 hide the gap and position 2 is
        // the first row that shows it.
        if (position > 1) {
            viewGap.setVisibility(View.VISIBLE);
        } else {
            viewGap.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A holder bound again to the same item keeps its child adapter, which is only told to
        // refresh; bound to another item (recycled), it gets a new one built from this item.
        if (null != recyclerView.getAdapter() && recyclerView.getTag() == item) {
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            recyclerView.setTag(item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            PreViewClassAdapter adapter = new PreViewClassAdapter(R.layout.item_item_catagory, item.getLists());

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(
                    (BaseQuickAdapter lessonAdapter, View view, int lessonPosition) -> {
                        // The lesson is looked up by its position in the nested list, within the
                        // group list captured when this adapter was built.
                        PreviewEntity.PreviewBean.ListsBean bean = item.getLists().get(lessonPosition);
                        if (bean.getCourse_type() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("courseID", bean.getId());
                            bundle.putInt("courseType", bean.getCourse_type());
                            bundle.putString("courseName", bean.getName());
                            bundle.putString("courseteacher", bean.getTeacher_name());
                        } else if (bean.getCourse_type() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("courseID", bean.getId());
                            bundle.putInt("courseType", bean.getCourse_type());
                            bundle.putString("courseName", bean.getName());
                            bundle.putString("courseteacher", bean.getTeacher_name());
                            gotoActivity(LiveVideoActivity.class, false, bundle);
                        } else {
                            ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
                        }
                    });
        }
    }

    /**
     * Builds an explicit intent for the given activity from the adapter's context, copies the
     * bundle's extras in only when the bundle is non-null, and starts it.
     */
    public void gotoActivity(Class<? extends Activity> activity, boolean finish, Bundle bundle) {
        Intent intent = new Intent(mContext, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
