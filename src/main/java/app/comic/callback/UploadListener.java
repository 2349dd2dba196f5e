/*
 * Upload finished with a Bean<String> result, or the upload was cleared.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

public interface UploadListener {
    void onUploaded(Bean<String> bean);
    void onCleared();
}
