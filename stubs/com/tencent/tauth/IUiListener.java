// Stand-in for the QQ open SDK (com.tencent.tauth): its result listener.
package com.tencent.tauth;

/**
 * Empty in this stub, unlike the QQ SDK's IUiListener, which declares onComplete, onError and
 * onCancel.
 */
public interface IUiListener {
}
