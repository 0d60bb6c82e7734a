package app.net;

class StoreTask implements Runnable {

    String key;
    int status;
    String text;

    public StoreTask(String key, int status, String text) {
        this.key = key;
        this.status = status;
        this.text = text;
    }

    @Override
    public void run() {
        ShareManager.instance.share(key, status, text);
    }
}
