/*
 * Handles each result while a ShareManager session exists: it reports failures with the result
 * appended, then calls onStatus(false) whether the result succeeded or failed.
 */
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
                ShareManager.reportFailure(Result.decode("")+result);
            }
            manager.onStatus(false);
        }

    }
}
