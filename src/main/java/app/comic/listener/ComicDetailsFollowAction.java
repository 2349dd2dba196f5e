/*
 * Kotlin zero-argument function object that, when invoked, asks the details screen's follow view
 * model to follow the work currently shown.
 */
package app.comic.listener;

import com.store.comic.mvvm.view.activity.ComicDetailsActivity;

import app.comic.callback.FollowListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComicDetailsFollowAction extends Lambda<Unit> implements Function0<Unit> {
    public final ComicDetailsActivity activity;

    public ComicDetailsFollowAction(ComicDetailsActivity comicDetailsActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = comicDetailsActivity;
    }

    @Override
    public Unit invoke() {
        String workId = this.activity.workId;
        // With no workId nothing is followed, and the call still returns Unit.
        if (workId != null) {
            FollowListener followViewModel = this.activity.followViewModel;
            if (followViewModel != null) {
                followViewModel.followFromDetails(workId);
            } else {
                // Mirrors Kotlin lateinit access: an unset followViewModel throws
                // UninitializedPropertyAccessException, so the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("followViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
