/*
 * Requests runtime permissions through the Activity Result API and reports the outcome to a
 * callback. Each call registers a fresh launcher under a new key and launches it with the given
 * permissions. When the result arrives, the callback unregisters that launcher and splits the
 * permissions into granted and denied lists. It calls onSuccess only when nothing was denied,
 * otherwise onCancel with the denied ones.
 */
package com.jm.api.util;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限: 全部授予回调 onSuccess(授予的), 否则 onCancel(被拒的)
 */
public class PermissionTools {

    public interface PermissionCallBack {
        void onSuccess(List<String> granted);

        void onCancel(List<String> denied);
    }

    /**
     * Static, so registration keys stay distinct across instances and calls: "PermissionTools0",
     * "PermissionTools1" and so on.
     */
    private static int requestCount;
    private final FragmentActivity activity;

    public PermissionTools(FragmentActivity activity) {
        this.activity = activity;
    }

    public void requestPermission(final PermissionCallBack callBack, String... permissions) {
        // A one-element list lets the anonymous callback reach the launcher that is still being
        // created in the same expression.
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Registering through the registry without a lifecycle owner allows a call at any time
        // after the activity exists, but the launcher stays registered until it is unregistered by
        // hand, which the callback does.
        launcher.add(activity.getActivityResultRegistry().register("PermissionTools" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher.get(0).unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            (entry.getValue() ? granted : denied).add(entry.getKey());
                        }
                        // An empty result map also takes this branch, so onSuccess then gets an
                        // empty list.
                        if (denied.isEmpty()) {
                            callBack.onSuccess(granted);
                        } else {
                            callBack.onCancel(denied);
                        }
                    }
                }));
        launcher.get(0).launch(permissions);
    }
}
