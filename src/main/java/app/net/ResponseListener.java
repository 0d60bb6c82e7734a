package app.net;

class ResponseListener implements EventHandler {
    final ShareManager manager;

    ResponseListener(ShareManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void onResult(ShareItem item, Result result) {
        if(ShareManager.session != null){
            if (!result.isSuccess()) {
                ShareManager.logError(Result.decode("")+result);
            }
            manager.setActive(false);
        }

    }
}
