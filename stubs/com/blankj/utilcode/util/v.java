// Obfuscated utilcodex name the real jar lacks: PermissionUtils.SimpleCallback (onGranted/onDenied).
package com.blankj.utilcode.util;

public interface v extends PermissionUtils.SimpleCallback {
}
