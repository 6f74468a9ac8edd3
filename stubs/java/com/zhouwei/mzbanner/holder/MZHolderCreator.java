// Stand-in for MZBanner's com.zhouwei.mzbanner.holder.MZHolderCreator: hands the banner a view holder for
// each page it builds.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
