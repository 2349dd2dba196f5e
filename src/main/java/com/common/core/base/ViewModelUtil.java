/*
 * Hands out view models from the owner's store and wires each BaseViewModel to that owner on every
 * call. The store keeps the same instance across configuration changes, so owner and callback then
 * point at the newest owner while the model built earlier is kept.
 */
package com.common.core.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.core.mvvm.BaseViewModel;

public final class ViewModelUtil {
    /**
     * The owner's view model of this class. A BaseViewModel gets the owner as its owner and
     * callback, then its model once.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> cls) {
        T vm = new ViewModelProvider(owner).get(cls);
        if (vm instanceof BaseViewModel) {
            BaseViewModel base = (BaseViewModel) vm;
            // An owner that is not also a LifecycleOwner throws ClassCastException here. callback
            // is assigned without a check, so the owner must implement the view model's callback
            // type.
            base.owner = (LifecycleOwner) owner;
            base.callback = owner;
            if (base.model == null) {
                base.model = base.createModel();
            }
        }
        return vm;
    }
}
