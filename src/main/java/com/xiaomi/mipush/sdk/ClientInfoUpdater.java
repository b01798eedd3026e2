/*
 * Builds a message from device details, adds identifier and space entries when present, and hands
 * it to `an` for sending as a `hf.Notification`; nothing is sent when the guard fails.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.ax;
import com.xiaomi.push.bm;
import com.xiaomi.push.hf;
import com.xiaomi.push.hp;
import com.xiaomi.push.ie;

import java.util.HashMap;

final class ClientInfoUpdater implements Runnable {

    @Override
    public void run() {
        // Runs only when `l.d()` is false and either `i.f` gives a non-null value or the `ax`
        // check passes.
        if (!com.xiaomi.push.l.d()
                && (com.xiaomi.push.i.f(MiPushClient.sContext) != null || ax.a(MiPushClient.sContext).a())) {
            ie ieVar = new ie();
            ieVar.b(b_2.a_5(MiPushClient.sContext).a_6());
            ieVar.c(hp.ClientInfoUpdate.a_5);
            ieVar.a(com.xiaomi.push.service.at.a());
            ieVar.a(new HashMap());
            String imei = com.xiaomi.push.i.f(MiPushClient.sContext);
            String str = "";
            if (!TextUtils.isEmpty(imei)) {
                // only the hashed value is reported
                str = "" + bm.a(imei);
            }
            String imeiId = com.xiaomi.push.i.h(MiPushClient.sContext);
            // The id is appended only after a non-empty hash, so hash "h" and id "x" give "h,x",
            // while an id without a hash is dropped.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(imeiId)) {
                str = str + "," + imeiId;
            }
            // An empty string leaves the key out of the map.
            if (!TextUtils.isEmpty(str)) {
                ieVar.a_6().put("imei_md5", str);
            }
            ax.a(MiPushClient.sContext).a(ieVar.a_6());
            com.xiaomi.push.i.a(MiPushClient.sContext, ieVar.a_11);
            int spaceId = com.xiaomi.push.i.a();
            // Negative space ids are not reported.
            if (spaceId >= 0) {
                ieVar.a_6().put("space_id", Integer.toString(spaceId));
            }
            an.a(MiPushClient.sContext).a(ieVar, hf.Notification, false, null);
        }
    }
}
