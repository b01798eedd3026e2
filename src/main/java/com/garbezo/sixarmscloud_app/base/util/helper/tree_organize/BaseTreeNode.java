package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the organisation/shop tree nodes built by the tree helpers from annotated data
 * (TreeNodeId, TreeNodePid, TreeNodeLabel, TreeNodeIsShop): identity, parent/child links, expand
 * state and the row icon.
 *
 * @param <N> the concrete node type, so children and parent keep it
 */
public abstract class BaseTreeNode<N extends BaseTreeNode<N>> {
    private final String id;
    private final String pId;
    private final String name;
    /** 1 for a shop, anything else for an organisation level. */
    private final int isShop;
    private boolean isExpand;
    /** Icon resource of the row, -1 for none. */
    private int icon = -1;
    private N parent;
    /**
     * The helpers add children to this live list directly, and getChildren hands it out unwrapped.
     */
    private final List<N> children = new ArrayList<>();

    protected BaseTreeNode(String id, String pId, String name, int isShop) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.isShop = isShop;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public int getIsShop() {
        return isShop;
    }

    public boolean isShop() {
        return isShop == 1;
    }

    /**
     * True for a shop and for any node with a shop somewhere below it.
     */
    public boolean isHaveShop() {
        if (isShop()) {
            return true;
        }
        // Searches the whole subtree and stops at the first shop, so an organisation with no shop
        // below it answers false.
        for (N child : children) {
            if (child.isHaveShop()) {
                return true;
            }
        }
        return false;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Collapsing a node also collapses its whole subtree, so no descendant stays visible.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Expanding does not cascade: children keep their own state and are shown only if they are
        // also expanded.
        if (!isExpand) {
            for (N child : children) {
                child.setExpand(false);
            }
        }
    }

    public N getParent() {
        return parent;
    }

    public void setParent(N parent) {
        this.parent = parent;
    }

    public List<N> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isParentExpand() {
        // False for a root. Visibility checks need only the parent because collapsing a node
        // collapses its whole subtree.
        return parent != null && parent.isExpand();
    }

    /**
     * Depth in the tree: 0 for a root.
     */
    public int getLevel() {
        // Walks up to the root on every call, so a node two links below a root returns 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
