/*
 * Zero-argument Kotlin function that calls onCancel on the VIP screen's user refresh view model,
 * reached through the static getter on Vip2Activity.
 */
package app.comic.listener;

import com.store.comic.mvvm.view.activity.Vip2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Vip2RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final Vip2Activity activity;

    public Vip2RefreshAction(Vip2Activity vip2Activity) {
        super(0);
        this.activity = vip2Activity;
    }

    @Override
    public Unit invoke() {
        Vip2Activity.getUserRefreshViewModel(this.activity).onCancel();
        return Unit.INSTANCE;
    }
}
