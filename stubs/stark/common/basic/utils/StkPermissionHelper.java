// Replacement for the maker's framework (not served): asks for runtime permissions through
// utilcode's PermissionUtils (a transparent activity of the host), explaining them first.
package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

public final class StkPermissionHelper {
    /** The permission to read the device's pictures, whatever the running SDK calls it. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private StkPermissionHelper() {
    }

    public interface Callback {
        void onRet(boolean isAllGranted);

        void onDialogShow();

        void onDialogHide();
    }

    public static Request permission(String... permissions) {
        return new Request(permissions);
    }

    public static final class Request {
        private final String[] mPermissions;
        private String mDesc;
        private Callback mCallback;

        Request(String[] permissions) {
            mPermissions = new String[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                mPermissions[i] = ACCESS_IMAGE_VIDEO.equals(permissions[i])
                        ? (Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE)
                        : permissions[i];
            }
        }

        public Request reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Request callback(Callback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            boolean granted = true;
            for (String p : mPermissions) {
                granted &= ContextCompat.checkSelfPermission(Utils.getApp(), p) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                if (mCallback != null) mCallback.onRet(true);
                return;
            }
            PermissionUtils utils = PermissionUtils.permission(mPermissions)
                    .callback((allGranted, grantedList, deniedForever, denied) -> {
                        if (mCallback != null) mCallback.onRet(allGranted);
                    });
            if (!TextUtils.isEmpty(mDesc)) {
                utils.explain((activity, denied, shouldRequest) -> {
                    if (mCallback != null) mCallback.onDialogShow();
                    new AlertDialog.Builder(activity)
                            .setMessage(mDesc)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, (d, w) -> shouldRequest.start(true))
                            .setNegativeButton(android.R.string.cancel, (d, w) -> shouldRequest.start(false))
                            .setOnDismissListener(d -> {
                                if (mCallback != null) mCallback.onDialogHide();
                            })
                            .show();
                });
            }
            utils.request();
        }
    }
}
