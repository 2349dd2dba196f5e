/*
 * Builds a dialog from dialog_presenter, wraps its views in a DialogBinding and hands the
 * presenter to binder whenever the owner wants the views redrawn. show() opens the dialog first
 * and then binds, so binder works with a visible dialog and may close it.
 */
package app.presenter;

import android.app.Activity;
import android.app.Dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.comic.R;

import app.binding.DialogBinding;
import app.binding.DialogContentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog whose owner puts its views in binding.container and brings them up to date in binder,
 * which runs on show() and on every refresh() (it may close() the dialog when it no longer applies).
 */
public final class ComicDetailsPresenter {
    public final DialogBinding binding;
    public final Dialog dialog;
    private final Function1<? super ComicDetailsPresenter, Unit> binder;

    public ComicDetailsPresenter(Activity activity, Function1<? super ComicDetailsPresenter, Unit> binder) {
        this.binder = binder;
        // Inflated with a null parent, so the root's layout params from the XML are dropped;
        // setContentView then sizes it inside the dialog window.
        ConstraintLayout root = (ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.dialog_presenter, null);
        // DialogBinding's arguments are positional; each looked-up view must sit at its own
        // parameter's place.
        binding = new DialogBinding(root, root.findViewById(R.id.btn_cancel), root.findViewById(R.id.btn_ok),
                root.findViewById(R.id.btn_close), root.findViewById(R.id.btn_check), root.findViewById(R.id.container),
                new DialogContentBinding(root.findViewById(R.id.content)), root.findViewById(R.id.ndiag_iv_close),
                root.findViewById(R.id.ndiag_iv_corner_left_top), root.findViewById(R.id.ndiag_iv_corner_right_bottom),
                root.findViewById(R.id.ndiag_tv_ok), root.findViewById(R.id.tv_content), root.findViewById(R.id.tv_title));
        dialog = new Dialog(activity);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
        // Bind after show, so isReady() is already true inside binder's first call.
        refresh();
    }

    /** True while the dialog is showing. */
    public boolean isReady() {
        // False before show() and after close() or any other dismissal.
        return dialog.isShowing();
    }

    public void refresh() {
        // binder's Unit result is ignored; it works only through its effects on binding and the
        // dialog.
        binder.invoke(this);
    }

    public void close() {
        dialog.dismiss();
    }
}
