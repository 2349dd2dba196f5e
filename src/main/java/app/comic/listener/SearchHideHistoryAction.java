/*
 * Zero-argument Kotlin function that wipes the search history list on the search screen and hides
 * its container.
 */
package app.comic.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.store.comic.mvvm.view.activity.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchHideHistoryAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchActivity activity;

    public SearchHideHistoryAction(SearchActivity searchActivity) {
        super(0);
        this.activity = searchActivity;
    }

    @Override
    public Unit invoke() {
        // The entries are cleared first, so the hidden container holds nothing if it is shown
        // again.
        SearchActivity.getBinding(this.activity).historyView.clear();
        LinearLayout linearLayout = SearchActivity.getBinding(this.activity).llHistory;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "this.binding.llHistory");
        // GONE rather than INVISIBLE, so the history block stops taking layout space.
        linearLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
