/*
 * Binds chapter groups of VideoGsonEntry.DataBean, each holding VideosBean children, into an
 * expandable RecyclerView list. setData stores the list of DataTree entries and hands it to
 * notifyNewData. The overridden hooks build holders from two layouts, bind chapter names and
 * expand state for groups, and bind video names for children. A group click flips the stored
 * expand flag and the checkbox, and a child click is passed to the listener with its positions.
 * setChoicePosition records one group/child pair that binding paints green.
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
import com.fenrirex.edu.txplayer.VideoGsonEntry;

import java.util.ArrayList;
import java.util.List;

public class ExpandGroupAdapter extends ExpandSubAdapter<ExpandGroupAdapter.GroupItemViewHolder, ExpandGroupAdapter.SubItemViewHolder> {

    /**
     * setData replaces this with the caller's own list rather than a copy, so later changes to
     * that list show up here.
     */
    private List<ExpandSubAdapter.DataTree<VideoGsonEntry.DataBean,VideoGsonEntry.DataBean.VideosBean>> dts = new ArrayList<>();
    private final OnSubItemClickListener<VideoGsonEntry.DataBean.VideosBean> subItemClickListener;

    private Context context;
    public ExpandGroupAdapter(Context context,OnSubItemClickListener<VideoGsonEntry.DataBean.VideosBean> subItemClickListener){
        this.context=context;
        this.subItemClickListener = subItemClickListener;
    }

    public void setData(List dts){
        this.dts = dts;
        notifyNewData(this.dts);
    }
    private int mPosition;

    private int mGroupPosition;

    /**
     * The pair is only stored and read during binding, so rows already on screen keep their colors
     * until they are bound again.
     */
    public void setChoicePosition(int mGroupPosition,int mPosition){
        this.mPosition = mPosition;
        this.mGroupPosition = mGroupPosition;
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View layoutGroupItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vodplayer_expand_group, parent, false);
        return new GroupItemViewHolder(layoutGroupItem);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View layoutSubItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vodplayer_expand_sub, parent, false);
        return new SubItemViewHolder(layoutSubItem);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder vholder, int groupPosition) {
        VideoGsonEntry.DataBean groupitem = dts.get(groupPosition).getGroupItem();
        GroupItemViewHolder holder = (GroupItemViewHolder) vholder;
        holder.tvGroup.setText(groupitem.getChapter_name());
        // The checkbox mirrors the stored expand flag, so a recycled holder shows the right state
        // for its new group.
        holder.cbGroup.setChecked(groupitem.isExpand());
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder vholder, final int groupPosition, final int childPosition) {
        List<VideoGsonEntry.DataBean.VideosBean> subitemList = dts.get(groupPosition).getSubItems();
        if (subitemList != null) {
            VideoGsonEntry.DataBean.VideosBean subitem = subitemList.get(childPosition);
            SubItemViewHolder holder = (SubItemViewHolder) vholder;
            holder.tvSub.setText(subitem.getName());
        }

        // The holder is cast again outside the null check, so hiding the pay text and setting the
        // color still run for a group with no child list.
        SubItemViewHolder holder = (SubItemViewHolder) vholder;
        holder.pay_text_show.setVisibility(View.GONE);

        // Only the selected row is green; every other row, in any group, is set back to grey. With
        // both fields at their default 0, the first child of group 0 is green before any choice is
        // made.
        if(mGroupPosition == groupPosition && mPosition == childPosition){
            holder.tvSub.setTextColor(context.getResources().getColor(R.color.bg_green));
        }else{
            holder.tvSub.setTextColor(context.getResources().getColor(R.color.text_999999));
        }
    }


    @Override
    public void onGroupItemClick(Boolean isExpanded, GroupItemViewHolder holder, int groupPosition) {
        VideoGsonEntry.DataBean groupitem = dts.get(groupPosition).getGroupItem();
        // isExpanded is the state before the click, so the flag and checkbox both take its
        // opposite; for example, a collapsed group (false) becomes true.
        groupitem.setExpand(!isExpanded);
        holder.cbGroup.setChecked(!isExpanded);
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int childPosition) {
        // The clicked video is taken from the same tree entry used in binding and passed to the
        // listener with both positions; with a null listener the click does nothing.
        VideoGsonEntry.DataBean.VideosBean subitem = dts.get(groupPosition).getSubItems().get(childPosition);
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
        TextView tvSub,pay_text_show;
        ImageView ivSub;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            layoutSub = itemView.findViewById(R.id.sub_layout);
            tvSub = itemView.findViewById(R.id.sub_tv);
            pay_text_show = itemView.findViewById(R.id.pay_text_show);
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
