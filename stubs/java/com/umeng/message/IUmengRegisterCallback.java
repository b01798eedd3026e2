/*
 * Stand-in for the Umeng push SDK's com.umeng.message.IUmengRegisterCallback: the answer to a push
 * registration (the device token, or an error code and description). The push SDK itself is not
 * part of this build, so nothing registers and this is only the callback type.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
