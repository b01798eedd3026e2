/*
 * AspectJ around-closure that, once the advice proceeds, runs handleSureClick on the
 * OrganizationActivitySureListener in state slot 0, returning null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import org.aspectj.runtime.internal.AroundClosure;

public final class SureClickClosure extends AroundClosure {

	public SureClickClosure(Object[] paramVarArgs) {
		super(paramVarArgs);
	}

	@Override
	public final Object run(Object[] array) {
		OrganizationActivitySureListener.handleSureClick((OrganizationActivitySureListener) state[0]);
		return null;
	}
}
