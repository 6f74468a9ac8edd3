/*
 * Shows the same expandable chapter and video list as ExpandGroupAdapter, but with
 * NewVideoClassBean data and the _2 layouts. Each child row also shows a schedule. Type 1 rows
 * show a time range and a status chosen by comparing the current time against the start and end.
 * Type 2 rows show a fixed label and an empty time. A group click flips the expand flag and shows
 * a toast when the group has no videos.
 */
package com.fenrirex.edu.adapter.expandableAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.NewVideoClassBean;
import com.fenrirex.edu.utils.DateUtil;
import com.fenrirex.edu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewExpandGroupAdapter extends ExpandSubAdapter<NewExpandGroupAdapter.GroupItemViewHolder, NewExpandGroupAdapter.SubItemViewHolder> {

    /**
     * setData replaces this with the list it is given, not a copy.
     */
    private List<ExpandSubAdapter.DataTree<NewVideoClassBean.DataBean,NewVideoClassBean.DataBean.VideosBean>> dts = new ArrayList<>();
    private final OnSubItemClickListener<NewVideoClassBean.DataBean.VideosBean> subItemClickListener;

    private Context context;
    public NewExpandGroupAdapter(Context context,OnSubItemClickListener<NewVideoClassBean.DataBean.VideosBean> subItemClickListener){
        this.context=context;
        this.subItemClickListener = subItemClickListener;
    }

    public void setData(List dts){
        this.dts = dts;
        notifyNewData(this.dts);
    }
    private int mPosition;

    private int mGroupPosition;

    public void setChoicePosition(int mGroupPosition,int mPosition){
        this.mPosition = mPosition;
        this.mGroupPosition = mGroupPosition;
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View layoutGroupItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vodplayer_expand_group_2, parent, false);
        return new GroupItemViewHolder(layoutGroupItem);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View layoutSubItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vodplayer_expand_sub_2, parent, false);
        return new SubItemViewHolder(layoutSubItem);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder vholder, int groupPosition) {
        NewVideoClassBean.DataBean groupitem = dts.get(groupPosition).getGroupItem();
        GroupItemViewHolder holder = (GroupItemViewHolder) vholder;
        holder.tvGroup.setText(groupitem.getChapter_name());
        holder.cbGroup.setChecked(groupitem.isExpand());
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder vholder, final int groupPosition, final int childPosition) {
        List<NewVideoClassBean.DataBean.VideosBean> subitemList = dts.get(groupPosition).getSubItems();
        if (subitemList != null) {
            NewVideoClassBean.DataBean.VideosBean subitem = subitemList.get(childPosition);
            SubItemViewHolder holder = (SubItemViewHolder) vholder;
            holder.tvSub.setText(subitem.getName());
            // A type other than 1 or 2 matches no case, so the status and time views keep whatever
            // an earlier binding of this recycled holder wrote.
            int type = subitem.getType();
            switch (type){
                case 1:  //直播
                    // Both strings are parsed as longs and multiplied by 1000; for example, "1500"
                    // becomes 1500000. A non-numeric string makes parseLong throw
                    // NumberFormatException.
                    long starttime = Long.parseLong(subitem.getStartDate())*1000;
                    long endtime = Long.parseLong(subitem.getInvalidDate())*1000;
                    long mtime = DateUtil.getCurrentDate();
                    // The start is formatted by stampToDateAndTime and the end by stampToHour,
                    // joined by two dashes.
                    holder.live_time_tv.setText( DateUtil.stampToDateAndTime(starttime)+"--"+DateUtil.stampToHour(endtime));

                    // The three checks are separate ifs with strict comparisons, so when the
                    // current time equals the start or end exactly, none matches and the status
                    // keeps its previous text. For example, with start 1000 and end 2000, a time
                    // of 500 gives not started, 1500 gives live and 2500 gives replay.
                    if(mtime<starttime){
                        holder.Looknowtv.setText("还未开始");
                    }
                    if(starttime<mtime &&  mtime<endtime ){
                        holder.Looknowtv.setText("正在直播");
                    }
                    if(endtime<mtime){
                        holder.Looknowtv.setText("回放");

                    }
                    break;
                case 2: //录播
                    // The time text is cleared so that a holder recycled from a type 1 row shows
                    // no stale range.
                    holder.Looknowtv.setText("录播");
                    holder.live_time_tv.setText("");
                    break;
            }
        }

    }


    @Override
    public void onGroupItemClick(Boolean isExpanded, GroupItemViewHolder holder, int groupPosition) {
        NewVideoClassBean.DataBean groupitem = dts.get(groupPosition).getGroupItem();
        // isExpanded is the state before the click, so the flag and checkbox both take its
        // opposite.
        groupitem.setExpand(!isExpanded);
        holder.cbGroup.setChecked(!isExpanded);
        // The check reads the group bean's own video list rather than the tree entry's sub items.
        List<NewVideoClassBean.DataBean.VideosBean> videos = groupitem.getVideos();
        // The toast shows on every click of an empty group or one with no video list, whether
        // expanding or collapsing.
        if(videos == null || videos.isEmpty()){
            //暂无数据
            ToastUtil.showTextToast("暂未开课！");
        }
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int childPosition) {
        // The clicked video comes from the tree entry and goes to the listener with both
        // positions; with a null listener nothing happens.
        NewVideoClassBean.DataBean.VideosBean subitem = dts.get(groupPosition).getSubItems().get(childPosition);
        if (subItemClickListener != null) {
            subItemClickListener.subItemClick(groupPosition,childPosition,subitem);
        }
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {

        View layoutGroup;
        TextView tvGroup;
        CheckBox cbGroup;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            layoutGroup = itemView.findViewById(R.id.group_layout);
            tvGroup = itemView.findViewById(R.id.group_tv);
            cbGroup = itemView.findViewById(R.id.group_icon);
        }

    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        View layoutSub;
        TextView tvSub,live_time_tv,Looknowtv;
        ImageView ivSub;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            layoutSub = itemView.findViewById(R.id.sub_layout);
            tvSub = itemView.findViewById(R.id.sub_tv);
            live_time_tv = itemView.findViewById(R.id.live_time_tv);
            Looknowtv = itemView.findViewById(R.id.Looknowtv);
            ivSub = itemView.findViewById(R.id.sub_icon);
        }

    }


    /**
     * Callback with the group index, the child index within that group, and the clicked video.
     */
    public interface OnSubItemClickListener<D>{
        void subItemClick(int groupPosition,int subPosition,D subItem);
    }

}
