/*
 * Runs a fetch on a ShareClient and then disconnects it. It posts the outcome to a Handler as a
 * ResultTask, unless the client was cancelled or no callback was given.
 */
package app.net;

import android.os.Handler;

import com.talnetix.newera.kualalumpur.StringDecoder;

import java.util.List;

class FetchTask implements Runnable {
    final Handler handler;
    final ShareClient client;
    final boolean queryDetails;
    final List ids;
    final ResultCallback callback;

    FetchTask(ShareClient client, boolean queryDetails, List ids, ResultCallback callback, Handler handler) {
        this.client = client;
        this.queryDetails = queryDetails;
        this.ids = ids;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The default result has code 0, which Result treats as success; a ShareError replaces it
        // and leaves the repository null.
        Result result = new Result(0, StringDecoder.decode(""));
        ShareRepository shareRepository = null;
        try {
            shareRepository = client.fetch(queryDetails, ids);
        } catch (ShareError shareError) {
            result = shareError.getResult();
        }

        // Disconnects whether or not the fetch failed, and before the cancel check.
        client.disconnect();

        if (client.cancelled){
            return;
        }
        
        if (callback != null) {
            handler.post(new ResultTask(this, result, shareRepository));
        }
    }
}
