/*
 * Runnable posted by FetchTask that gives the result and repository to the parent's callback; the
 * repository is null when the fetch threw ShareError.
 */
package app.net;

class ResultTask implements Runnable {

    final Result result;
    final ShareRepository repository;
    final FetchTask parent;

    ResultTask(FetchTask parent, Result result, ShareRepository repository) {
        this.parent = parent;
        this.result = result;
        this.repository = repository;
    }

    @Override
    public void run() {
        parent.callback.onResult(result, repository);
    }

}
