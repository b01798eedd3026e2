/*
 * When the around advice proceeds, run starts the save by calling runSaveClick with the listener
 * held in state[0], then returns null.
 */
package com.garbezo.sixarmscloud_app.ui.common.previewimages;

public final class SaveImageClosure extends org.aspectj.runtime.internal.AroundClosure {

	public SaveImageClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		com.garbezo.sixarmscloud_app.ui.common.previewimages.SaveClickListener.runSaveClick((com.garbezo.sixarmscloud_app.ui.common.previewimages.SaveClickListener) this.state[0]);
		return null;
	}
}
