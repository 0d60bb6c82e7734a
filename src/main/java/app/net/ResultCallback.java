/*
 * Callback interface with one method that receives a query's Result and the repository it filled.
 */
package app.net;

// Told the outcome of ShareClient.queryItems: the owned items and the item details.
interface ResultCallback {
	void onResult(Result result, ShareRepository repository);
}
