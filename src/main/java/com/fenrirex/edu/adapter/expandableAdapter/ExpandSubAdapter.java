/*
 * Flattens a list of groups, each with an optional list of children, into RecyclerView rows, where
 * a group row is followed by its child rows only while that group is open. groupItemStatus holds
 * one open flag per group, parallel to dataTrees, and both the row count and the row lookup walk
 * them from the start on each call. Subclasses supply the holders, bind each row and react to
 * taps; a group tap flips its flag and reports an insert or removal of just its child rows.
 */
package com.fenrirex.edu.adapter.expandableAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level RecyclerView adapter: each group row is followed by its sub rows while the group is
 * expanded; a tap on a group row opens or closes it.
 */
public abstract class ExpandSubAdapter<G extends RecyclerView.ViewHolder, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SUB = 1;

    /**
     * Replaced only through notifyNewData, which rebuilds groupItemStatus to the same size; the
     * index walks rely on both lists having equal length.
     */
    private List<? extends DataTree> dataTrees = new ArrayList<>();
    private List<Boolean> groupItemStatus = new ArrayList<>();

    /**
     * Replaces the data; every group starts closed.
     */
    public final void notifyNewData(List<? extends DataTree> dataTrees) {
        // A null list becomes empty, which gives zero rows.
        this.dataTrees = dataTrees == null ? new ArrayList<DataTree>() : dataTrees;
        groupItemStatus = new ArrayList<>();
        for (int i = 0; i < this.dataTrees.size(); i++) {
            groupItemStatus.add(false);
        }
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    public abstract void onGroupItemClick(Boolean isExpand, G holder, int groupItemIndex);

    public abstract void onSubItemClick(S holder, int groupItemIndex, int subItemIndex);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Example: group 0 open with 2 children and group 1 closed map positions 0..3 to {0,-1},
        // {0,0}, {0,1}, {1,-1}.
        final int[] index = itemIndex(position);
        final int groupIndex = index[0];
        if (index[1] < 0) {
            onGroupItemBindViewHolder(holder, groupIndex);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    // The flag is read before it is flipped, so onGroupItemClick receives the old
                    // state: true means the group was open and is now closing.
                    boolean isExpand = groupItemStatus.get(groupIndex);
                    // The position is read at tap time, because rows above may have opened or
                    // closed since this holder was bound.
                    int groupPosition = holder.getAdapterPosition();
                    groupItemStatus.set(groupIndex, !isExpand);
                    onGroupItemClick(isExpand, (G) holder, groupIndex);
                    int count = subCount(groupIndex);
                    // Nothing is announced for a group without children or for a holder already
                    // detached, but the flag is flipped anyway.
                    if (count > 0 && groupPosition != RecyclerView.NO_POSITION) {
                        if (isExpand) {
                            // Children sit right after their group, so the range starts one past
                            // the group row, e.g. a group at 3 with 2 children covers rows 4 and
                            // 5.
                            notifyItemRangeRemoved(groupPosition + 1, count);
                        } else {
                            notifyItemRangeInserted(groupPosition + 1, count);
                        }
                    }
                }
            });
        } else {
            final int subIndex = index[1];
            onSubItemBindViewHolder(holder, groupIndex, subIndex);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    onSubItemClick((S) holder, groupIndex, subIndex);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemIndex(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @Override
    public int getItemCount() {
        // One row per group plus the children of each open group; for the example above that is 1
        // + 2 + 1 = 4.
        int count = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            count++;
            if (groupItemStatus.get(i)) {
                count += subCount(i);
            }
        }
        return count;
    }

    private int subCount(int groupIndex) {
        List subItems = dataTrees.get(groupIndex).getSubItems();
        return subItems == null ? 0 : subItems.size();
    }

    /**
     * {group index, sub index} of an adapter position; the sub index is -1 for a group row.
     */
    private int[] itemIndex(int position) {
        int count = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            if (count == position) {
                return new int[]{i, -1};
            }
            count++;
            if (groupItemStatus.get(i)) {
                int subs = subCount(i);
                if (position < count + subs) {
                    return new int[]{i, position - count};
                }
                count += subs;
            }
        }
        // Reached only for a position at or beyond getItemCount, e.g. 4 in the example.
        throw new IndexOutOfBoundsException("position " + position);
    }

    public static class DataTree<K, V> {

        private K groupItem;
        private List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }
}
