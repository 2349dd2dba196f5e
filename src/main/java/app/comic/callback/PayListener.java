/*
 * Payment events: order created with amount and currency, link ready, finished, item picked by id.
 */
package app.comic.callback;

public interface PayListener {
    void onOrderCreated(String id, int amount, String currency);
    void onPayUrl(String url);
    void onPayFinished();
    void onPayItem(int itemId);
}
