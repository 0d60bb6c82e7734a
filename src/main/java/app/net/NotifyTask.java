/*
 * Runnable that hands the job's items and the given results to the job's notifier.
 */
package app.net;

import java.util.List;

class NotifyTask implements Runnable {
    final ShareJob job;
    final List results;

    NotifyTask(ShareJob job, List results) {
        this.job = job;
        this.results = results;
    }

    @Override
    public void run() {
        job.notifier.notifyItems(job.items, results);
    }
}
