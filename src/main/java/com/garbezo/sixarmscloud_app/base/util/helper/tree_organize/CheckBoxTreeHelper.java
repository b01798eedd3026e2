/*
 * Builds a flattened, depth-first list of CheckBoxNode objects from data objects whose fields
 * carry the tree annotations, and keeps tri-state checkbox selection consistent across that tree.
 * getSortedNodes reads the annotated fields by reflection, links parents and children, then walks
 * each root in pre-order so every node comes after its parent in the list; filterVisibleNode then
 * picks the rows to display. The selection methods change leaves and push the result up through
 * setParentSelect, which rewrites each ancestor's selectState as 0 (none), 1 (partial) or 2 (all).
 * The static sCount is reset and refilled by each getSortedNodes call.
 */
package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import com.garbezo.sixarmscloud_app.R;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CheckBoxTreeHelper {
    private static final String TAG = CheckBoxTreeHelper.class.getName();
    /**
     * Number of nodes with isShop equal to 1 met during the most recent getSortedNodes walk; being
     * static, it holds only the count of the last build.
     */
    static int sCount;

    /**
     * 传入的是所有的数据（适配器内部转换成树状结构）
     * @param datas
     * @param defaultExpandLevel     默认部分展开（level-1）
     * @param <T>
     * @return                       树状结构的所有的数据
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public static <T> List<CheckBoxNode> getSortedNodes(List<T> datas, int defaultExpandLevel) throws IllegalArgumentException,
            IllegalAccessException {
        // Reset so the count covers only this build.
        sCount = 0;
        List<CheckBoxNode> result = new ArrayList<CheckBoxNode>();
        //是将用户的数据转化为树的节点
        List<CheckBoxNode> nodes = convetData2Node(datas);
        for (int k = 0;k < nodes.size();k++){
            Log.w(TAG,"nodes.getIsShop = " + nodes.get(k).getIsShop());
        }
        //获得根节点
        List<CheckBoxNode> rootNodes = getRootNodes(nodes);
        //传入一个根节点（rootNode），返回一个以根节点为根的子树
        for (CheckBoxNode node : rootNodes) {
            // Each root starts at level 1. With defaultExpandLevel 1 only roots are expanded, so
            // they and their direct children become visible; with 0 nothing is expanded.
            addNode(result, node, defaultExpandLevel, 1);
        }
        return result;
    }

    /**
     * Returns the rows to display: roots plus nodes whose parent is expanded, in input order, so
     * the input should be the pre-ordered list from getSortedNodes. Icons are refreshed here
     * because a toggle may have changed a node's expand state since the last call.
     */
    public static List<CheckBoxNode> filterVisibleNode(List<CheckBoxNode> nodes) {
        List<CheckBoxNode> result = new ArrayList<>();
        for (CheckBoxNode node : nodes) {
            if (node.isRoot() || node.isParentExpand()) {
                setNodeIcon(node);
                result.add(node);
            }
        }
        return result;
    }

    /**
     * 将节点及其子树加入结果列表，层级不超过默认展开层级的节点设置为展开
     * @param defaultExpandLevel
     * @param result
     * @param node：      当前的root节点
     * @param currentLevel：当前的level
     */
    private static void addNode(List<CheckBoxNode> result, CheckBoxNode node, int defaultExpandLevel, int currentLevel) {
        // Shops are counted in the same pre-order walk that fills the list, so sCount equals the
        // number of nodes with isShop 1 reached from a root.
        if(node.getIsShop() == 1){
            sCount++;
        }
        // Adding the node before its children gives pre-order, which keeps every subtree directly
        // below its parent row.
        result.add(node);
        //层级不超过默认展开层级的节点展开
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        if (node.isLeaf()){
            return;
        }
        for (int i = 0; i < node.getChildren().size(); i++) {
            addNode(result, node.getChildren().get(i), defaultExpandLevel, currentLevel + 1);
        }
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
    private static <T> List<CheckBoxNode> convetData2Node(List<T> datas) throws IllegalArgumentException,
            IllegalAccessException {
        // Only fields declared on each object's own runtime class are inspected, not inherited
        // ones. The id, pId and label fields are cast to String, so annotating a field of another
        // type throws ClassCastException.
        List<CheckBoxNode> nodes = new ArrayList<>();
        for (T t : datas) {
            // These defaults stay when no annotated field is found: id and pId "-1", label null,
            // isShop -1.
            String id = "-1";
            String pId = "-1";
            String label = null;
            int isShop = -1;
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
                    // The TreeNodeIsShop field may be an int (1 for a shop) or a boolean, as in
                    // DeviceTreeHelper.
                    Object shop = f.get(t);
                    isShop = shop instanceof Boolean ? ((Boolean) shop ? 1 : 0) : (int) shop;
                }
                // Field scanning stops early once all four values are found; if any value stays at
                // its default, every declared field is scanned.
                if (!id.equals("-1") && !pId.equals("-1") && label != null && isShop != -1) {
                    break;
                }
            }
            CheckBoxNode node = new CheckBoxNode(id, pId, label,isShop);
            nodes.add(node);
        }

        /**
         * 将节点与其父节点相互关联
         */
        for (int j=0; j<nodes.size(); j++) {
            // Every unordered pair j<k is compared once, and whichever node's id matches the
            // other's pId becomes the parent, so input order does not decide direction; children
            // are appended in input-list order.
            CheckBoxNode n = nodes.get(j);
            for (int k=j+1; k<nodes.size(); k++) {
                CheckBoxNode m = nodes.get(k);
                if (m.getpId().equals(n.getId())) {
                    n.getChildren().add(m);
                    m.setParent(n);
                } else if (m.getId().equals(n.getpId())) {
                    m.getChildren().add(n);
                    n.setParent(m);
                }
            }
        }

        // Icons are set only after linking because they depend on whether a node has children.
        for (CheckBoxNode n : nodes) {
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
    private static List<CheckBoxNode> getRootNodes(List<CheckBoxNode> nodes) {
        // Roots keep their input order, which decides the order of the top-level subtrees in the
        // sorted list.
        List<CheckBoxNode> root = new ArrayList<CheckBoxNode>();
        for (CheckBoxNode node : nodes) {
            if (node.isRoot()) {
                root.add(node);
            }
        }
        return root;
    }

    /**
     * 设置节点图标
     *
     * @param n
     */
    private static void setNodeIcon(CheckBoxNode n) {
        // A node with children gets tree_ex when expanded and tree_ec when collapsed; a node
        // without children gets -1.
        if (n.getChildren().size() > 0 && n.isExpand()) {
            n.setIcon(R.drawable.tree_ex);
        } else if (n.getChildren().size() > 0 && !n.isExpand()) {
            n.setIcon(R.drawable.tree_ec);
        } else {
            n.setIcon(-1);
        }
    }

    /**
     * isSelect is the current state being toggled: a leaf becomes !isSelect, and a branch passes
     * the same flag to every descendant leaf, so all leaves under it end in one state whatever
     * each held before. Example: isSelect true on a branch clears all its leaves, and each leaf
     * then rebuilds its ancestors' states.
     */
    public static void setNodeSelect(CheckBoxNode checkBoxNode,boolean isSelect){
        //设置自己是否选中，并且影响到父节点和子节点
        //如果是叶子节点，那么就不向下遍历了
        if (checkBoxNode.isLeaf()){
            checkBoxNode.setIsSelect(!isSelect);
            setParentSelect(checkBoxNode);
        }else {
            for (int i = 0;i < checkBoxNode.getChildren().size();i++){
                setNodeSelect(checkBoxNode.getChildren().get(i),isSelect);
            }
        }
    }

    /**
     * Walks up from a leaf, recomputing each ancestor's selectState from that ancestor's children,
     * and stops after updating a root; a node that is both root and leaf has no parent and exits
     * at once.
     */
    private static void setParentSelect(CheckBoxNode checkBoxNode){
        while (true){
            //如果既是根节点又是叶子节点,那么就退出循环
            if (checkBoxNode.isRoot() && checkBoxNode.isLeaf()) {
                break;
            }
            //否则向父节点查找
            CheckBoxNode parentNode = checkBoxNode.getParent();
            List<CheckBoxNode> brotherNodes = parentNode.getChildren();

            //设置兄弟节点与父节点的状态
            //1.判断兄弟节点是否是叶子节点（自己是叶子节点，就设置的兄弟节点状态）
            if (checkBoxNode.isLeaf()){
                int selectCount = 0;
                //2.如果所有的兄弟节点的状态是一样的，那么父节点的状态就变成一样
                for (int i = 0;i < brotherNodes.size();i++){
                    if (brotherNodes.get(i).getIsSelect()){
                        selectCount++;
                    }
                }
                //所有的兄弟节点的状态都是选中的
                if (selectCount == brotherNodes.size()){
                    parentNode.setSelectState(2);
                }else if (selectCount == 0){
                    //所有的兄弟节点的状态都是未选中的
                    parentNode.setSelectState(0);
                }else {
                    //兄弟节点的状态是不一致的
                    parentNode.setSelectState(1);
                }
            }else {
                //3.自己不是叶子节点，判断兄弟节点的选中状态（全选计2，半选计1）
                int selectCount = 0;
                // Children are scored 2 for full and 1 for partial. Example: states 2, 2 and 1
                // give 5 against a full score of 6, so the parent becomes 1; only all 2 reaches 6
                // and only all 0 stays 0.
                for (int i = 0;i < brotherNodes.size();i++){
                    if (brotherNodes.get(i).getSelectState() == 2){
                        selectCount = selectCount + 2;
                    }else if (brotherNodes.get(i).getSelectState() == 1){
                        selectCount++;
                    }
                }
                //4.兄弟节点全部选中则父节点选中，全部未选中则父节点未选中，否则父节点半选中
                if (selectCount == brotherNodes.size() * 2){
                    parentNode.setSelectState(2);
                }else if (selectCount == 0){
                    parentNode.setSelectState(0);
                }else {
                    parentNode.setSelectState(1);
                }

            }

            //如果父节点是根节点（root）,那么退出
            if (parentNode.isRoot()){
                break;
            }else {
                //将父节点赋值给checkBoxNode,向父节点的父节点查找
                checkBoxNode = parentNode;
            }
        }


    }

    /**
     * 选中已选的门店,作为外部方法,可以单独的设置数据,不必使用点击事件
     * @param selectIdString   必要的参数,以","分割的id
     */
    public static void setSelectNode(List<CheckBoxNode> mAllNodes, String selectIdString){
        // Adds selections without clearing existing ones: only leaves whose id appears in the
        // comma-separated list are selected, and each match updates its ancestors at once. A
        // repeated id just repeats the same work.
        String[] selectId = selectIdString.split(",");
        //2.将所有节点进行遍历
        for (int i = 0;i < mAllNodes.size();i++){
            //3.是叶子节点就进行判断,不是的话就下一个(下标移动一位)
            CheckBoxNode checkBoxNode = mAllNodes.get(i);
            //4.然后取出这个以","分割的字符串（已选门店列表）进行逐个遍历
            for (int j = 0;j < selectId.length;j++){
                //5.根据收到的id来比较已知的所有数组的ID，如果是叶子节点而且id相等的话，就是选中的门店，设置
                //外部收到的id，对树内部的所有的id节点进行比对
                if (checkBoxNode.isLeaf() && checkBoxNode.getId().equals(selectId[j])){
                    android.util.Log.i("日志","门店名称 === " + checkBoxNode.getName());
                    //如果是从没有选中状态到选中状态，那么给节点赋值
                    checkBoxNode.setIsSelect(true);
                    //然后是设置父节点的相关状态
                    setParentSelect(checkBoxNode);
                }
            }
        }

    }

    /**
     * 选中或者取消已选的组织,作为外部方法,可以单独的设置数据,不必使用点击事件
     * @param selectIdString   必要的参数,以","分割的id
     */
    public static void setSelectOrgNode(List<CheckBoxNode> mAllNodes, String selectIdString){
        //1.提取外部收到的字符串
        String[] selectId = selectIdString.split(",");
        // Clearing first makes this call replace, not add to, any earlier selection.
        setClearSelectNode(mAllNodes);
        //2.将所有节点进行遍历
        for (int i = 0;i < mAllNodes.size();i++){
            //3.是叶子节点就进行判断,不是的话就下一个(下标移动一位)
            CheckBoxNode checkBoxNode = mAllNodes.get(i);
            // Every node is cleared first, so the result reflects only the ids passed in. Branch
            // nodes are cleared too, and their selectState is reset by the clear pass above.
            checkBoxNode.setIsSelect(false);
            //4.然后取出这个以","分割的字符串（已选门店列表）进行逐个遍历
            for (int j = 0;j < selectId.length;j++){
                //5.根据收到的id来比较已知的所有数组的ID，如果是叶子节点而且id相等的话，就是选中的门店，设置
                //外部收到的id，对树内部的所有的id节点进行比对
                if (checkBoxNode.isLeaf() && checkBoxNode.getId().equals(selectId[j])){
                    android.util.Log.i("日志","门店名称 === " + checkBoxNode.getName());
                    //如果是从没有选中状态到选中状态，那么给节点赋值
                    checkBoxNode.setIsSelect(true);
                    //然后是设置父节点的相关状态
                    setParentSelect(checkBoxNode);
                }
            }
        }

    }

    /**
     * 清空选中的所有的节点或者不选中树的所有节点
     * @param mAllNodes  所有的节点数据
     */
    public static void setClearSelectNode(List<CheckBoxNode> mAllNodes){

        // Works on any list: leaves are cleared directly and branches through their children, so
        // passing only the roots still clears the whole tree.
        for (int i = 0;i < mAllNodes.size();i++){
            //是叶子节点就取消选中,不是的话就递归处理子节点
            CheckBoxNode checkBoxNode = mAllNodes.get(i);
            // Each cleared leaf recomputes its ancestors, so a branch falls to state 0 once all
            // its children are cleared.
            if (checkBoxNode.isLeaf()){
                checkBoxNode.setIsSelect(false);
                setParentSelect(checkBoxNode);
            }else {
                setClearSelectNode(checkBoxNode.getChildren());
            }
        }

    }
}
