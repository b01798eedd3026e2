package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

import android.view.View;

// Around-advice closure that proceeds into the woven click handler body.
public final class ViewClickCall extends org.aspectj.runtime.internal.AroundClosure {
	public ViewClickCall(Object[] object) {
		super(object);
	}

	@Override
	public final Object run(Object[] objects) {
		// state[0] must be the activity and state[1] the clicked view; the order is fixed by
		// whoever builds this closure.
		((VideoQueryActivity) this.state[0]).onClick((View) this.state[1]);
		return null;
	}
}
