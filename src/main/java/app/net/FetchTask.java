package app.net;

import android.os.Handler;

import com.talnetix.newera.kualalumpur.StringDecoder;

import java.util.List;

class FetchTask implements Runnable {
    final Handler handler;
    final ShareClient client;
    final boolean forceRefresh;
    final List keys;
    final ResultCallback callback;

    FetchTask(ShareClient client, boolean forceRefresh, List keys, ResultCallback callback, Handler handler) {
        this.client = client;
        this.forceRefresh = forceRefresh;
        this.keys = keys;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        Result result = new Result(0, StringDecoder.decode(""));
        ShareRepository shareRepository = null;
        try {
            shareRepository = client.fetch(forceRefresh, keys);
        } catch (ShareError shareError) {
            result = shareError.getResult();
        }

        client.disconnect();

        if (client.cancelled){
            return;
        }
        
        if (callback != null) {
            handler.post(new ResultTask(this, result, shareRepository));
        }
    }
}
