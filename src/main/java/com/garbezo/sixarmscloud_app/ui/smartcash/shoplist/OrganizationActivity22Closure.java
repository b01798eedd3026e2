package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import org.aspectj.runtime.internal.AroundClosure;

public final class OrganizationActivity22Closure extends AroundClosure {

	public OrganizationActivity22Closure(Object[] paramVarArgs) {
		super(paramVarArgs);
	}

	@Override
	public final Object run(Object[] array) {
		// Slot 0 of the closure state carries the listener instance the cancel body runs against.
		OrganizationActivityCancelListener.handleCancelClick((OrganizationActivityCancelListener) state[0]);
		return null;
	}
}
