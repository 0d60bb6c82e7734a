/*
 * When a session exists and the result is not a failure, publishes the repository as
 * ShareManager.itemStore and flattens its entries into five parallel arrays, one slot per key. It
 * then passes those arrays to native w in a single call.
 */
package app.net;

import java.util.ArrayList;
import java.util.List;

class ShareResultHandler implements ResultCallback {
	final ShareManager manager;

	ShareResultHandler(ShareManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResult(Result result, ShareRepository repository) {
		if (null != manager.session && !result.isFailure()) {
			ShareManager.itemStore = repository;
			// Copying the key set into a list fixes one index order, so slot i in every array
			// refers to the same key.
			List items = new ArrayList(repository.sharesByTitle.keySet());
			int itemsSize = items.size();
			String[] itemIds = new String[itemsSize];
			String[] titles = new String[itemsSize];
			String[] descriptions = new String[itemsSize];
			String[] rawJsons = new String[itemsSize];
			String[] paths = new String[itemsSize];
			List shareItems = new ArrayList();
			for (int shareIndex = 0; shareIndex < itemsSize; shareIndex++) {
				String key = (String) items.get(shareIndex);
				String title = repository.getShareParams(key).getTitle();
				ShareItem share = repository.getItem(key);
				// These "" defaults fill the slots of keys that have no stored ShareItem. Example:
				// with three keys where one lacks an item, that slot keeps its title but has empty
				// description, raw JSON and path.
				String description = "";
				String rawJson = "";
				String path = "";
				if (share != null && manager.prepareItem(share)) {
				}
				if (share != null) {
					description = share.getDescription();
					rawJson = share.getRawJson();
					path = share.getPath();
					shareItems.add(repository.getItem(key));
				}
				// assign value
				itemIds[shareIndex] = key;
				titles[shareIndex] = title;
				descriptions[shareIndex] = description;
				rawJsons[shareIndex] = rawJson;
				paths[shareIndex] = path;
			}
			// The argument order matches w's signature: raw JSON before paths, descriptions last.
			ShareManager.w(itemIds, titles, rawJsons, paths, descriptions);
		}
	}
}
