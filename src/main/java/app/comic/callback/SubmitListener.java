/*
 * Receives the code and message returned after a successful submit.
 */
package app.comic.callback;

public interface SubmitListener {
    /** 提交成功 */
    void onSubmitted(String code, String msg);
}
