package app.net;

import java.util.List;

class NotifyTask implements Runnable {
    final ShareJob job;
    final List items;

    NotifyTask(ShareJob job, List items) {
        this.job = job;
        this.items = items;
    }

    @Override
    public void run() {
        job.notifier.notifyItems(job.key, items);
    }
}
