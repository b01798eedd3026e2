/*
 * Contract for putting a LoginPresenter into a LoginActivity.
 */
package com.garbezo.sixarmscloud_app.ui.common.login;

public interface PresenterInjector {
    void injectPresenter(LoginActivity activity);
}
