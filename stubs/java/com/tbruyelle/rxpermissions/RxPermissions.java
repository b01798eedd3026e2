/*
 * Stand-in for RxPermissions (RxJava 1 line, com.tbruyelle.rxpermissions.RxPermissions). It does
 * not show the system permission dialog: every answer is the permission's current state, read with
 * ContextCompat.checkSelfPermission (and ActivityCompat.shouldShowRequestPermissionRationale for a
 * denied one). Granting happens elsewhere (system settings, or the test host).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity must not be null");
        }
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This stub counts every permission that is not granted as revoked, unlike RxPermissions,
     * where it is true only for a permission revoked by policy.
     */
    public boolean isRevoked(String permission) {
        return !isGranted(permission);
    }

    /** Each upstream item becomes one Boolean: are all `permissions` granted. */
    public <T> Observable.Transformer<T, Boolean> ensure(final String... permissions) {
        return upstream -> upstream.flatMap(ignored -> request(permissions));
    }

    /** Each upstream item becomes one Permission per name in `permissions`. */
    public <T> Observable.Transformer<T, Permission> ensureEach(final String... permissions) {
        return upstream -> upstream.flatMap(ignored -> requestEach(permissions));
    }

    /** One Boolean: are all `permissions` granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (Permission p : check(permissions)) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    /** One Permission per name in `permissions`, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> Observable.from(check(permissions)));
    }

    private List<Permission> check(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        List<Permission> list = new ArrayList<>(permissions.length);
        for (String name : permissions) {
            boolean granted = isGranted(name);
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            list.add(new Permission(name, granted, rationale));
        }
        return list;
    }
}
