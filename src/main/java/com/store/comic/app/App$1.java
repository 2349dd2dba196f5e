package com.store.comic.app;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import modules.ui.base.component.factory.ContextComponent;

/**
 * Factory given to ComponentFactory that wraps the passed Context in a ContextComponent.
 */
public final class App$1 extends Lambda implements Function1 {
    public static final App$1 INSTANCE = new App$1();
    
    @Override
    public Object invoke(Object p1) {
        // A non-Context argument throws ClassCastException.
        Context context = (Context) p1;
        return new ContextComponent(context);
    }
    
    public App$1() {
        // 1 is the function's arity.
        super(1);
    }
}
