/*
 * AspectJ around-closure for the select-icon click: run ignores its argument and calls handleClick
 * on the listener in state slot 0, returning null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import org.aspectj.runtime.internal.AroundClosure;

public final class OrganizationAdapterClickClosure extends AroundClosure {

	public OrganizationAdapterClickClosure(Object[] paramVarArgs) {
		super(paramVarArgs);
	}

	@Override
	public final Object run(Object[] array) {
		OrganizationAdapterClickListener.handleClick((OrganizationAdapterClickListener) state[0]);
		return null;
	}
}
