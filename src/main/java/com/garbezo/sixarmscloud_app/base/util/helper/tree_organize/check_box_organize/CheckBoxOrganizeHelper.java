/*
 * Turns arbitrary data objects into a linked tree of CheckBoxOrganizeNode and maintains its
 * expand, icon and selection state. getSortedNodes reads annotated fields by reflection, links
 * parents and children, then walks from the roots depth-first into a flat list with the first
 * levels expanded. filterVisibleNode derives the rows to show from that list, and the selection
 * methods recurse through children lists. sCount is static and shared, reset on each
 * getSortedNodes call.
 */
package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.check_box_organize;

import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeId;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeIsShop;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeLabel;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodePid;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 树形展示工具类
 */
public class CheckBoxOrganizeHelper {

	private static final String TAG = "CheckBoxOrganizeHelper";
	/**
	 * Number of nodes with isShop equal to 1 added by the most recent getSortedNodes call.
	 */
	static int sCount;
	public static <T> List<CheckBoxOrganizeNode> getSortedNodes(List<T> datas, int maxExpanLevel) throws IllegalArgumentException, IllegalAccessException {
		sCount = 0;
		List<CheckBoxOrganizeNode> result = new ArrayList<CheckBoxOrganizeNode>();
		//将用户数据转化为目录Node
		List<CheckBoxOrganizeNode> nodes = convetData2Node(datas);
		for (int i = 0; i < nodes.size(); i++) {
			Log.w(TAG, "nodes.getIsShop = " + nodes.get(i).getIsShop());
		}
		//拿到根节点
		List<CheckBoxOrganizeNode> rootNodes = getRootNodes(nodes);

		for (CheckBoxOrganizeNode node : rootNodes) {
			// Roots start at level 1, which is the scale maxExpanLevel is compared against.
			addNode(result, node, maxExpanLevel, 1);
		}
		
		return result;
	}

	/**
	 * 过滤出可见的节点（根节点或父节点已展开的节点）
	 * */
	public static List<CheckBoxOrganizeNode> filterVisibleNode(List<CheckBoxOrganizeNode> nodes) {
		List<CheckBoxOrganizeNode> result = new ArrayList<>();
		for(CheckBoxOrganizeNode node : nodes){
			//设置图标
			if (node.isRoot() || node.isParentExpand()) {
				setNodeIcon(node);
				result.add(node);
			}
		}
		return result;
	}

	/**
	 * 通过注解读取字段，将传入对象转化为树形结构的节点存入list集合
	 * */
	private static <T> List<CheckBoxOrganizeNode> convetData2Node(List<T> datas) throws IllegalArgumentException, IllegalAccessException {
		CheckBoxOrganizeNode node;
		List<CheckBoxOrganizeNode> nodes = new ArrayList<CheckBoxOrganizeNode>();
		for (T t : datas) {
			// Sentinel values mark fields not yet found; a missing annotation leaves the sentinel
			// in the node.
			String id = "-1";
			String pId = "-1";
			String label = null;
			int isShop = -1;
			Class<? extends Object> clazz = t.getClass();
			// Only fields declared on the runtime class itself are read, not inherited ones;
			// annotated fields must hold a String, or an int or Integer for the shop flag, or the
			// casts throw.
			Field[] declaredFields = clazz.getDeclaredFields();
			for (Field field : declaredFields) {
				if (field.getAnnotation(TreeNodeId.class) != null) {
					field.setAccessible(true);
					id = (String) field.get(t);
				}
				if (field.getAnnotation(TreeNodePid.class) != null) {
					field.setAccessible(true);
					pId = (String) field.get(t);
				}
				if (field.getAnnotation(TreeNodeLabel.class) != null) {
					field.setAccessible(true);
					label = (String) field.get(t);
				}
				if (field.getAnnotation(TreeNodeIsShop.class) != null) {
					field.setAccessible(true);
					isShop = (int) field.get(t);
				}
				// Stops scanning once all four values are found; a field whose value equals a
				// sentinel keeps the loop going.
				if (!id.equals("-1") && !pId.equals("-1") &&
						label != null && isShop != -1) {
					break;
				}
			}

			node = new CheckBoxOrganizeNode(id, pId, label, isShop);
			nodes.add(node);
		}
		/**
		 * 设置Node间的父子关系
		 * */
		for (int i = 0; i < nodes.size(); i++) {
			CheckBoxOrganizeNode n = nodes.get(i);
			for (int j = i + 1; j < nodes.size(); j++) {
				CheckBoxOrganizeNode m = nodes.get(j);
				if (m.getpId().equals(n.getId())) {
					n.getChildren().add(m);
					m.setParent(n);
				} else if (m.getId().equals(n.getpId())) {
					m.getChildren().add(n);
					n.setParent(m);
				}
			}
		}
		//设置图标
		for (CheckBoxOrganizeNode n : nodes) {
			setNodeIcon(n);
		}
		return nodes;
	}

	/**
	 * 过滤出所有的根节点
	 * */
	private static List<CheckBoxOrganizeNode> getRootNodes(List<CheckBoxOrganizeNode> nodes) {
		List<CheckBoxOrganizeNode> root = new ArrayList<CheckBoxOrganizeNode>();
		for (CheckBoxOrganizeNode node : nodes) {
			if (node.isRoot()) {
				root.add(node);
			}
		}
		return root;
	}

	/**
	 * 把一个节点的所有孩子节点都放入result
	 * */
	private static void addNode(List<CheckBoxOrganizeNode> nodes, CheckBoxOrganizeNode node, int maxExpanLevel, int currentLevel) {
		if (node.getIsShop() == 1){
			sCount++;
		}
		// Adding the node before recursing gives depth-first order, each parent ahead of its
		// subtree.
		nodes.add(node);
		// -1 expands every level; otherwise levels up to the limit expand, e.g. with 2 the roots
		// and their children open and level 3 keeps its current flag.
		if (maxExpanLevel == -1 || maxExpanLevel >= currentLevel) {
			node.setExpand(true);
		}
		
		if (node.isLeaf()){
			return;
		}
		
		for (int i = 0; i < node.getChildren().size(); i++) {
			addNode(nodes, node.getChildren().get(i), maxExpanLevel, currentLevel+1);
		}
	}

	/**
	 * 设置节点图标
	 * */
	private static void setNodeIcon(CheckBoxOrganizeNode n) {
		if (n.getChildren().size() > 0 && n.isExpand()) {
			n.setIcon(R.mipmap.ic_arrow_open);//设置显示需要的Icon
		} else if (n.getChildren().size() > 0 && !n.isExpand()) {
			n.setIcon(R.mipmap.ic_arrow_close);
		} else {
			// -1 means no icon for a node without children.
			n.setIcon(-1);
		}
	}

	/*设置选中状态，点击父亲节点选择其下属所有孩子节点*/
	public static void setNodeSelect(CheckBoxOrganizeNode node, boolean isSelect) {
		// isSelect is the old state: every node in the subtree gets its negation, so the whole
		// subtree ends with one value even if descendants differed.
		node.setIsSelect(!isSelect);
		if (!node.isLeaf()) { // 非叶子节点才递归处理子节点
			for (int i = 0; i < node.getChildren().size(); i++) {
				setNodeSelect(node.getChildren().get(i), isSelect);
			}
		}
	}

	/* 设置用户已经选中的门店 */
	public static void setSelectOrgNode(List<CheckBoxOrganizeNode> nodes, String id) {
		Log.w(TAG, "id = " + id);
		// id is a comma-separated list of node ids; for example "3,7" selects nodes 3 and 7 and
		// clears every other visited node.
		String[] s = id.split(",");
		// 先将所有节点设置为未被选中，再将已选节点设为选中
		for (int i = 0; i < nodes.size(); i++) {
			CheckBoxOrganizeNode node = nodes.get(i);
			node.setIsSelect(false);
			for (int j = 0; j < s.length; j++) {
				if (node.getId().equals(s[j])) {
					Log.w(TAG, "门店名称 = " + node.getName());
					node.setIsSelect(true);
					break;
				}
			}
			// 递归处理子节点
			if (!node.isLeaf()) {
				// Children are visited again, so a node reached through several entries is reset
				// and re-marked each time with the same outcome.
				setSelectOrgNode(node.getChildren(), id);
			}
		}
	}

	/*添加全选方法*/
	public static void setAllSelectOrgNode(List<CheckBoxOrganizeNode> nodes){
		// Marks every node in the list and all their descendants.
		for (int i = 0; i < nodes .size(); i++) {
			CheckBoxOrganizeNode node = nodes .get(i);
			node.setIsSelect(true);
			if (!node.isLeaf()){
				setAllSelectOrgNode(node.getChildren());
			}
		}
	}

	/*添加清除已选方法*/
	public static void setClearSelectNode(List<CheckBoxOrganizeNode> nodes){
		for (int i = 0; i < nodes .size(); i++) {
			CheckBoxOrganizeNode node = nodes .get(i);
			node.setIsSelect(false);
			if (!node.isLeaf()){
				setClearSelectNode(node.getChildren());
			}
		}
	}
}
