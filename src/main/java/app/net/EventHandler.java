/*
 * Callback interface with one method that receives the outcome of consuming one item.
 */
package app.net;

// Told the outcome of consuming one item in ShareClient.sendItems.
interface EventHandler {
	void onResult(ShareItem item, Result result);
}
