/*
 * Holds one shared DaoSession in a static field, null until a caller assigns it.
 */
package app.db.migration;

import com.store.comic.mvvm.model.bean.dto.DaoSession;

public final class SessionHolder {
    public static DaoSession session = null;

}
