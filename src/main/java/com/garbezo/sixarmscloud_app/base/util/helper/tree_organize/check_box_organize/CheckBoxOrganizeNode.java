package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.check_box_organize;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.BaseTreeNode;

/**
 * Node of the organisation selection tree (CheckBoxOrganizeHelper); every node, branch or leaf,
 * carries its own selected flag.
 */
public class CheckBoxOrganizeNode extends BaseTreeNode<CheckBoxOrganizeNode> {
    /**
     * Stands alone for each node; nothing here carries a selection to children or parents.
     */
    private boolean isSelect;

    public CheckBoxOrganizeNode(String id, String pId, String name, int isShop) {
        super(id, pId, name, isShop);
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
