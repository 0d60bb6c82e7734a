/*
 * Runnable that passes a SKU, request code and payload to ShareManager.instance.share on the
 * thread that runs it.
 */
package app.net;

class StoreTask implements Runnable {

    String sku;
    int requestCode;
    String payload;

    public StoreTask(String sku, int requestCode, String payload) {
        this.sku = sku;
        this.requestCode = requestCode;
        this.payload = payload;
    }

    @Override
    public void run() {
        ShareManager.instance.share(sku, requestCode, payload);
    }
}
