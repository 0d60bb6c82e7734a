/*
 * On success, asks the manager's session to query the stored item ids, with the results going to
 * the manager's resultCallback; on failure, passes the result text to reportFailure.
 */
package app.net;

import app.core.BitmapLoader;

class ShareActionHandler implements ActionListener {
	final ShareManager manager;

	ShareActionHandler(ShareManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAction(Result result) {
		if (result.isSuccess()) {
			// The session is null before startSession and after close.
			if (null != manager.session)
				manager.session.queryItems(true, manager.itemIds, manager.resultCallback);
		} else {
			ShareManager.reportFailure(new StringBuilder()
					.insert(0, BitmapLoader.decode(""))
					.append(result).toString());
		}
	}
}
