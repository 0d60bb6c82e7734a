/*
 * Consumes a list of items one by one on a worker thread started by ShareClient.sendItems. Each
 * result is posted through the Handler to the thread that started the job. The busy flag is
 * cleared afterwards, and unless the client was released, the whole result list is posted in a
 * NotifyTask.
 */
package app.net;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

// Consumes items on a worker thread (ShareClient.sendItems), then reports on the handler's thread.
class ShareJob implements Runnable {

	// Told the results of all the items of one job.
	interface Notifier {
		void notifyItems(List items, List results);
	}

	final ShareClient client;
	final List items;
	final EventHandler eventHandler;
	final Notifier notifier;
	final Handler handler;

	ShareJob(ShareClient client, List items, EventHandler eventHandler, Notifier notifier, Handler handler) {
		this.client = client;
		this.items = items;
		this.eventHandler = eventHandler;
		this.notifier = notifier;
		this.handler = handler;
	}

	@Override
	public void run() {
		List results = new ArrayList();
		for (Object each : items) {
			final ShareItem item = (ShareItem) each;
			// consume makes a blocking service call, which is why this runs off the handler's
			// thread; a RemoteException comes back as a Result, not a throw.
			final Result result = client.consume(item);
			results.add(result);
			if (eventHandler != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						eventHandler.onResult(item, result);
					}
				});
			}
		}
		// Called before the notifier is posted, so code reacting to the notification can start
		// another query or consume without an IllegalStateException.
		client.disconnect();
		if (notifier != null && !client.cancelled) {
			handler.post(new NotifyTask(this, results));
		}
	}
}
