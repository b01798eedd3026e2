package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

// Around-advice closure that proceeds into the woven method body.
public final class InnerCall15 extends org.b.b.a.a_2 {
	public InnerCall15(Object[] object) {
		super(object);
	}

	@Override
	public final Object run(Object[] objects) {
		VideoQueryActivity$15.aroundBody((VideoQueryActivity$15) this.state[0]);
		return null;
	}
}
