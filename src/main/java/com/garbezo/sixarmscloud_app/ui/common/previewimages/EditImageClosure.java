/*
 * Leads the around advice back to the edit action: when the advice proceeds, run calls
 * runEditClick with the listener held in state[0] and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.common.previewimages;

public final class EditImageClosure extends org.aspectj.runtime.internal.AroundClosure {

	public EditImageClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		com.garbezo.sixarmscloud_app.ui.common.previewimages.EditClickListener.runEditClick((com.garbezo.sixarmscloud_app.ui.common.previewimages.EditClickListener) this.state[0]);
		return null;
	}
}
