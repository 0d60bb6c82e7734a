/*
 * Forwards each finished purchase, as its result code and item fields, to ShareManager.m.
 */
package app.net;

// Hands each finished purchase to the engine.
class ContextProviderImpl implements ContextProvider {
	final ShareManager manager;

	ContextProviderImpl(ShareManager manager) {
		this.manager = manager;
	}

	@Override
	public void onFinished(Result result, ShareItem item) {
		// A failed purchase has no item, so empty strings go in place of every item field and only
		// the code is passed.
		if (item == null) {
			ShareManager.m("", "", result.getCode(), "", "", "");
		} else {
			ShareManager.m(item.getTitle(), item.getText(), result.getCode(), item.getPath(), item.getUrl(),
					item.getExtra());
		}
	}
}
