package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import com.garbezo.sixarmscloud_app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a depth-first list of Node2 from objects whose fields carry TreeNodeId, TreeNodePid,
 * TreeNodeLabel and TreeNodeIsShop (an int, 1 for a shop), and picks the rows' expand icons.
 */
public final class TreeHelper2 {

    private TreeHelper2() {
    }

    /**
     * @param defaultExpandLevel nodes down to this level (1 = roots) start expanded
     */
    public static <T> List<Node2> getSortedNodes(List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node2> result = new ArrayList<>();
        List<Node2> nodes = convertData2Node(datas);
        for (Node2 node : nodes) {
            // Only roots start the walk, so nodes whose parent chain never reaches a root, such as
            // a parent cycle, are left out.
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    /**
     * Roots and the nodes whose parent is expanded, in tree order.
     */
    public static List<Node2> filterVisibleNode(List<Node2> nodes) {
        List<Node2> result = new ArrayList<>();
        for (Node2 node : nodes) {
            // Checking the parent alone is enough because collapsing a node collapses its whole
            // subtree.
            if (node.isRoot() || node.isParentExpand()) {
                // Icons are refreshed here because the expand state may have changed since the
                // tree was built.
                setNodeIcon(node);
                result.add(node);
            }
        }
        return result;
    }

    private static void addNode(List<Node2> result, Node2 node, int defaultExpandLevel, int currentLevel) {
        result.add(node);
        // With defaultExpandLevel 2, roots and their children start expanded and grandchildren
        // appear closed. With 0, nothing is expanded.
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        for (Node2 child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, currentLevel + 1);
        }
    }

    private static <T> List<Node2> convertData2Node(List<T> datas) throws IllegalAccessException {
        List<Node2> nodes = new ArrayList<>();
        for (T t : datas) {
            // A record without the annotated id or parent field keeps "-1", and so links to any
            // node whose id is "-1".
            String id = "-1";
            String pId = "-1";
            String label = null;
            int isShop = -1;
            // The id, parent and label fields must be Strings and the shop field an int. The first
            // matching annotation on a field wins.
            for (Field f : t.getClass().getDeclaredFields()) {
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    f.setAccessible(true);
                    id = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodePid.class) != null) {
                    f.setAccessible(true);
                    pId = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    f.setAccessible(true);
                    label = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeIsShop.class) != null) {
                    f.setAccessible(true);
                    isShop = (int) f.get(t);
                }
            }
            nodes.add(new Node2(id, pId, label, isShop));
        }
        // Every pair is compared once in both directions. With duplicate ids a child is listed
        // under each match, but its parent is the last one linked.
        for (int j = 0; j < nodes.size(); j++) {
            Node2 n = nodes.get(j);
            for (int k = j + 1; k < nodes.size(); k++) {
                Node2 m = nodes.get(k);
                if (m.getpId().equals(n.getId())) {
                    n.getChildren().add(m);
                    m.setParent(n);
                } else if (m.getId().equals(n.getpId())) {
                    m.getChildren().add(n);
                    n.setParent(m);
                }
            }
        }
        // Nodes are still collapsed here, so every row starts with the closed icon.
        for (Node2 n : nodes) {
            setNodeIcon(n);
        }
        return nodes;
    }

    private static void setNodeIcon(Node2 n) {
        if (n.isRoot()) {
            n.setIcArrow(n.isExpand() ? R.mipmap.ic_arrow_open : R.mipmap.ic_arrow_close);
        } else {
            n.setIcTriangle(n.isExpand() ? R.mipmap.ic_triangle_open : R.mipmap.ic_triangle_close);
        }
    }
}
