/*
 * Gson TypeToken that carries List<? extends Task.Item>, so a JSON array can be parsed into task
 * items.
 */
package app.comic.listener;

import com.google.gson.reflect.TypeToken;
import com.store.comic.mvvm.model.bean.Task;

import java.util.List;

public final class TaskItemListType extends TypeToken<List<? extends Task.Item>> {
}
