/*
 * Click listener for a tree row's select icon whose onClick runs through SingleClickAspect's
 * around advice. onClick packs the listener, the view and a join point into an
 * OrganizationAdapterClickClosure. When the advice proceeds, the closure calls handleClick, which
 * flags the adapter as clicked and passes the node to its setNodeSelect.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.util.Log;
import android.view.View;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.CheckBoxNode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

class OrganizationAdapterClickListener implements View.OnClickListener {

	/**
	 * Built once in the static block and shared by every click; it describes the execution of this
	 * onClick method.
	 */
	private static final JoinPoint.StaticPart ON_CLICK_JOIN_POINT;
	final OrganizationAdapter adapter;
	final CheckBoxNode node;

	static {
		Factory factory = new Factory("OrganizationAdapter.java", OrganizationAdapterClickListener.class);
		ON_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.OrganizationAdapterClickListener",
						"android.view.View", "view", "", "void"), 90);
	}

	OrganizationAdapterClickListener(OrganizationAdapter adapter1, CheckBoxNode node1) {
		adapter = adapter1;
		node = node1;
	}

	/**
	 * Reached only through the closure. It sets the adapter's clicked flag, hands the node to
	 * setNodeSelect, then logs the node's new selected flag.
	 */
	static final void handleClick(OrganizationAdapterClickListener listener) {
		listener.adapter.clicked = true;
		listener.adapter.setNodeSelect(listener.node);
		Log.w("Organization", "onClick: " + listener.node.getIsSelect());
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, view);
			Object[] aobj = {this, view, joinPoint};
			// the click body runs through the aspect's around advice
			SingleClickAspect.aspectOf().aroundClick(new OrganizationAdapterClickClosure(aobj).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Rethrows any Throwable from the advice unchanged and unchecked, so onClick need not declare
	 * it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
