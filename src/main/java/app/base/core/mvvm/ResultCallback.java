/*
 * Reports one request: onSuccess with an untyped result that the receiver must cast, or onError.
 */
package app.base.core.mvvm;

/** The result of one model request. */
public interface ResultCallback {
    void onSuccess(Object t);

    void onError(Throwable e);
}
