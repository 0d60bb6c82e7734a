/*
 * Callback interface with one method that receives the Result of billing setup.
 */
package app.net;

// Told the outcome of ShareClient's setup: whether billing is supported.
interface ActionListener {
	void onAction(Result result);
}
