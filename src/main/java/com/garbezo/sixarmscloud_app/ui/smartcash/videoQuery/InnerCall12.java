package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

// Around-advice closure that proceeds into the woven method body.
public final class InnerCall12 extends org.aspectj.runtime.internal.AroundClosure {
	public InnerCall12(Object[] object) {
		super(object);
	}

	@Override
	public final Object run(Object[] objects) {
		((android.view.View.OnClickListener) this.state[0]).onClick((android.view.View) this.state[1]);
		return null;
	}
}
