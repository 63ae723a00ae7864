// Stand-in for AndPermission 2.0 (com.yanzhenjie.permission): a callback with the permissions
// granted or denied.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
