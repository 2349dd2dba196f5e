package modules.app.core.base.data;

import com.tencent.tauth.IUiListener;

/** The app's listener for QQ results. */
public interface DataService extends IUiListener {
}
