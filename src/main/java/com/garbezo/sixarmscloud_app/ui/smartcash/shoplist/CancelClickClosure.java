/*
 * AspectJ around-closure that, when the advice proceeds, calls handleCancelClick on the
 * OrganizationActivityCancelListener kept in state slot 0, returning null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import org.aspectj.runtime.internal.AroundClosure;

public final class CancelClickClosure extends AroundClosure {

	public CancelClickClosure(Object[] paramVarArgs) {
		super(paramVarArgs);
	}

	@Override
	public final Object run(Object[] array) {
		OrganizationActivityCancelListener.handleCancelClick((OrganizationActivityCancelListener) state[0]);
		return null;
	}
}
