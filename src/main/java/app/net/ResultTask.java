package app.net;

class ResultTask implements Runnable {

    final Result result;
    final ShareRepository data;
    final FetchTask parent;

    ResultTask(FetchTask parent, Result result, ShareRepository data) {
        this.parent = parent;
        this.result = result;
        this.data = data;
    }

    @Override
    public void run() {
        parent.callback.onResult(result, data);
    }

}
