/*
 * Acts as a one-argument Kotlin function object: invoke takes a Context and returns a new
 * ContextComponent around it. INSTANCE holds no state, so the one shared object serves every call.
 */
package com.store.comic.app;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import modules.ui.base.component.factory.ContextComponent;

/**
 * Factory given to ComponentFactory that wraps the passed Context in a ContextComponent.
 */
public final class ContextComponentFactory extends Lambda implements Function1 {
    public static final ContextComponentFactory INSTANCE = new ContextComponentFactory();
    
    @Override
    public Object invoke(Object argument) {
        // A non-Context argument throws ClassCastException.
        Context context = (Context) argument;
        // Each call builds a new component; nothing is cached.
        return new ContextComponent(context);
    }
    
    public ContextComponentFactory() {
        // 1 is the function's arity.
        super(1);
    }
}
