// Stand-in for BRVAH's IExpandable: an item that holds sub-items and can be expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the item in the tree (0 = top level). */
    int getLevel();
}
