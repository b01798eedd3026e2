package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

/**
 * Node of the plain organisation/shop tree (TreeHelper2, TreeListViewAdapter2) with its expand
 * icons: an arrow on roots, a triangle on the other rows.
 */
public class Node2 extends BaseTreeNode<Node2> {
    private int icArrow;
    private int icTriangle;

    public Node2(String id, String pId, String name, int isShop) {
        super(id, pId, name, isShop);
    }

    public int getIcArrow() {
        return icArrow;
    }

    public void setIcArrow(int icArrow) {
        this.icArrow = icArrow;
    }

    public int getIcTriangle() {
        return icTriangle;
    }

    public void setIcTriangle(int icTriangle) {
        this.icTriangle = icTriangle;
    }
}
