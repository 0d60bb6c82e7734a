/*
 * Callback interface with one method that receives a finished purchase and its outcome.
 */
package app.net;

// Told that a purchase begun by ShareClient.share finished: its Result, and the item (null on failure).
interface ContextProvider {
	void onFinished(Result result, ShareItem item);
}
