/*
 * Holds the LoginActivity passed in at construction and returns it from getActivity.
 */
package com.garbezo.sixarmscloud_app.ui.common.login;

/**
 * @描述 登录数据模块
 */

public class LoginModel implements ILoginConstruct.ILoginModel {

    private LoginActivity activity;

    public LoginModel(LoginActivity activity) {
        this.activity = activity;
    }

    public LoginActivity getActivity() {
        return activity;
    }
}
