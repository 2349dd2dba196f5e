/*
 * Builds and shows the tourist dialog in its constructor. Both buttons share one handler that
 * forwards the tapped view to onItemClick.
 */
package app.comic.component;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.store.comic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tourist dialog, shown on construction: R.id.btnInvite pays anyway, R.id.btnGiftCard logs in.
 * A tap goes to onItemClick; the caller dismisses dialog.
 */
public class SpecialEventComponent {
    public final Dialog dialog;
    public Function1<View, Unit> onItemClick;

    public SpecialEventComponent(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_tourist);
        View.OnClickListener click = v -> {
            // onItemClick is set only after construction, so a tap that comes before then is
            // dropped. The receiver tells the two buttons apart by the view's id.
            if (onItemClick != null) {
                onItemClick.invoke(v);
            }
        };
        dialog.findViewById(R.id.btnInvite).setOnClickListener(click);
        dialog.findViewById(R.id.btnGiftCard).setOnClickListener(click);
        dialog.show();
    }
}
