package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

// Around-advice closure that proceeds into the woven method body.
public final class InnerCall2 extends org.b.b.a.a_2 {
	public InnerCall2(Object[] object) {
		super(object);
	}

	@Override
	public final Object run(Object[] objects) {
		VideoQueryActivity$2.aroundBody((VideoQueryActivity$2) this.state[0]);
		return null;
	}
}
