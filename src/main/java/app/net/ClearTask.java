/*
 * Runnable that passes its stored list to ShareManager.instance.shareItems when run.
 */
package app.net;

import java.util.List;

class ClearTask implements Runnable {

    List items;
    public ClearTask(List items) {
        this.items=items;
    }

    @Override
    public void run() {
        ShareManager.instance.shareItems(items);
    }
    
    

}
