package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

/**
 * Node of the check-box shop tree (CheckBoxTreeHelper). Leaves carry a selected flag; branches
 * carry a select state: 0 none, 1 some, 2 all of their leaves selected.
 */
public class CheckBoxNode extends BaseTreeNode<CheckBoxNode> {
    private boolean isSelect;
    /**
     * For a branch with three leaves of which one is selected this is 1; with all three selected
     * it is 2.
     */
    private int selectState;

    public CheckBoxNode(String id, String pId, String name, int isShop) {
        super(id, pId, name, isShop);
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }
}
