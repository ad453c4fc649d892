// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, class com.tbruyelle.rxpermissions2.RxPermissions): answers, when subscribed, whether the Activity holds the permissions now (checkSelfPermission); it shows no request dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true when the permission is granted, else false. */
    public Observable<Boolean> request(String permission) {
        return request(new String[]{permission});
    }

    /** Emits true when every one of the permissions is granted, else false. */
    public Observable<Boolean> request(String[] permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
