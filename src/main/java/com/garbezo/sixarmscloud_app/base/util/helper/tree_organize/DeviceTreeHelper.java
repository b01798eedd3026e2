/*
 * Builds a flattened, depth-first list of DeviceNode objects from annotated data objects, with the
 * same reflection and parent-child linking as the checkbox tree, plus online and offline device
 * counts. getSortedNodes converts and links the data, then walks each root in pre-order; only the
 * first branch path met in that walk is expanded, tracked by the static counter count.
 * filterVisibleNode picks the displayed rows and refreshes the icons, which are arrows for roots
 * and triangles for other nodes.
 */
package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import com.garbezo.sixarmscloud_app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DeviceTreeHelper {
    private static final String TAG = DeviceTreeHelper.class.getName();

    /**
     * Number of branch nodes whose children have all been walked in the current build; nodes are
     * expanded only while it is 0.
     */
    static int count = 0;
    /**
     * 传入的是所有的数据
     * @param datas
     * @param defaultExpandLevel     默认部分展开（level-1）
     * @param <T>
     * @return                       树状结构的所有的数据
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public static <T> List<DeviceNode> getSortedNodes(List<T> datas, int defaultExpandLevel) throws IllegalArgumentException,
            IllegalAccessException {
        count = 0;
        List<DeviceNode> result = new ArrayList<>();
        //是将用户的数据转化为树的节点
        List<DeviceNode> nodes = convetData2Node(datas);
        //获得根节点
        List<DeviceNode> rootNodes = getRootNodes(nodes);
        //传入一个根节点（rootNode），返回一个以根节点为根的子树
        for (DeviceNode node : rootNodes) {
            addNode(result, node, defaultExpandLevel, 1);
        }
        return result;
    }

    /**
     * Same visibility rule as the checkbox tree: roots plus nodes whose parent is expanded, with
     * icons refreshed for the current expand states.
     */
    public static List<DeviceNode> filterVisibleNode(List<DeviceNode> nodes) {
        List<DeviceNode> result = new ArrayList<>();
        for (DeviceNode node : nodes) {
            if (node.isRoot() || node.isParentExpand()) {
                setNodeIcon(node);
                result.add(node);
            }
        }
        return result;
    }

    /**
     * 将节点及其子树加入结果列表，只有在第一个非叶子节点的子树遍历完成之前（count为0）经过的节点会展开
     * @param defaultExpandLevel
     * @param result
     * @param node：      当前的root节点
     * @param currentLevel：当前的level
     */
    private static void addNode(List<DeviceNode> result, DeviceNode node, int defaultExpandLevel, int currentLevel) {
        // The level arguments are passed down, but the expand decision depends only on count.
        // Example: root A with branch children B then C, B holding only leaves: A and B are
        // expanded while count is 0, finishing B raises count to 1, so C stays collapsed.
        result.add(node);
        if (node.isLeaf()){
            return;
        }
        for (int i = 0; i < node.getChildren().size(); i++) {
            if(count==0){
                node.setExpand(true);
            }
            addNode(result, node.getChildren().get(i), defaultExpandLevel, currentLevel + 1);


        }
        // Only branches reach this line, since leaves return earlier.
        count++;
    }

    /**
     * 将用户的数据转化为树的节点
     *
     * @param datas
     * @param <T>
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    private static <T> List<DeviceNode> convetData2Node(List<T> datas) throws IllegalArgumentException,
            IllegalAccessException {
        List<DeviceNode> nodes = new ArrayList<DeviceNode>();
        for (T t : datas) {
            // Unlike the checkbox version, every declared field is scanned. The online and offline
            // fields are cast to int and stay 0 when absent.
            String id = "-1";
            String pId = "-1";
            String label = null;
            int isShop = -1;
            int allOnline = 0;
            int allOffline = 0;
            //获取T对应的Class
            Class<? extends Object> clazz = t.getClass();
            for (Field f : clazz.getDeclaredFields()) {
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    f.setAccessible(true);
                    //返回指定对象上此 Field 表示的字段的值
                    id = (String) f.get(t);
                }
                if (f.getAnnotation(TreeNodePid.class) != null) {
                    f.setAccessible(true);
                    pId = (String) f.get(t);
                }
                if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    f.setAccessible(true);
                    label = (String) f.get(t);
                }
                if (f.getAnnotation(TreeNodeIsShop.class) != null) {
                    f.setAccessible(true);
                    // The TreeNodeIsShop field may be a boolean or an int (1 for a shop), as in
                    // CheckBoxTreeHelper.
                    Object shop = f.get(t);
                    isShop = shop instanceof Boolean ? ((Boolean) shop ? 1 : 0) : (int) shop;
                }
                if (f.getAnnotation(AllOnlineDeviceTreeNode.class) != null) {
                    f.setAccessible(true);
                    allOnline = (int) f.get(t);
                }
                if (f.getAnnotation(AllOfflineDeviceTreeNode.class) != null) {
                    f.setAccessible(true);
                    allOffline = (int) f.get(t);
                }
            }
            // The node gets the sum of online and offline counts, and the offline count on its
            // own.
            DeviceNode node = new DeviceNode(id, pId, label,isShop,allOnline+allOffline,allOffline);
            nodes.add(node);
        }

        /**
         * 将节点与其父节点相互关联
         */
        for (int j=0; j<nodes.size(); j++) {
            // Same pairwise linking as in CheckBoxTreeHelper: each pair is compared once, either
            // one may be the parent, and children keep input order.
            DeviceNode n = nodes.get(j);
            for (int k=j+1; k<nodes.size(); k++) {
                DeviceNode m = nodes.get(k);
                if (m.getpId().equals(n.getId())) {
                    n.getChildren().add(m);
                    m.setParent(n);
                } else if (m.getId().equals(n.getpId())) {
                    m.getChildren().add(n);
                    n.setParent(m);
                }
            }
        }

        for (DeviceNode n : nodes) {
            setNodeIcon(n);
        }
        return nodes;
    }

    /**
     * 从所有节点中过滤出根节点
     *
     * @param nodes
     * @return
     */
    private static List<DeviceNode> getRootNodes(List<DeviceNode> nodes) {
        List<DeviceNode> root = new ArrayList<DeviceNode>();
        for (DeviceNode node : nodes) {
            if (node.isRoot()) {
                root.add(node);
            }
        }
        return root;
    }
    /**
     * 点击刷新的各自图标的样式
     */
    private static void setNodeIcon(DeviceNode n) {
        // Roots get arrow icons and every other node gets triangle icons, chosen only by expand
        // state, so leaves get a triangle too.
        if(n.isRoot()){
            if(n.isExpand()){
                n.setIcArrow(R.mipmap.ic_arrow_open);
            }else{
                n.setIcArrow(R.mipmap.ic_arrow_close);
            }
        }else {
            if (n.isExpand()) {
                n.setIcTriangle(R.mipmap.ic_triangle_open);
            } else {
                n.setIcTriangle(R.mipmap.ic_triangle_close);
            }
        }
    }

}
