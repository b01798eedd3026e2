package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class OrganizationActivityViewClosure extends AroundClosure {

	public OrganizationActivityViewClosure(Object[] paramVarArgs) {
		super(paramVarArgs);
	}

	@Override
	public final Object run(Object[] array) {
		// The state holds the activity in slot 0 and the clicked view in slot 1, matching
		// handleClick's parameters.
		OrganizationActivity.handleClick((OrganizationActivity) state[0], (View) state[1]);
		return null;
	}
}
