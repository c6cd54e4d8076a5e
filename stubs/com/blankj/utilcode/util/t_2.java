// Obfuscated utilcodex name the real jar lacks: the rationale "should request" role; its answer
// is AdEventDispatcher.onPermissionResult, so no abstract member here.
package com.blankj.utilcode.util;

public interface t_2 {
}
