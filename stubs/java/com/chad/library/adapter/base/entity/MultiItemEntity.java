// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper 2.x).
package com.chad.library.adapter.base.entity;

/** A list item that says which row type (layout) it is shown with. */
public interface MultiItemEntity {
    int getItemType();
}
