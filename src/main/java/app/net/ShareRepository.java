/*
 * Keeps two in-memory maps filled within the package: share parameters keyed by title and items
 * keyed by URL. It offers lookups, list copies of keys and values, and URLs filtered by item key.
 * The static xorDecodeKey maps a string to another of the same length by XOR on each character.
 */
package app.net;

import android.util.Log;

import com.talnetix.newera.kualalumpur.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.util.FileStorage;

public class ShareRepository {
    // XORs the characters from the end, alternating between two keys
    public static String xorDecodeKey(String sc){
        // Walks back from the last index, alternating keys, so the last char always takes c1 and
        // the one before it c2.
        int l = sc.length();
        final char c1 = 0x21;
        final char c2 = 0x74;

        char[] acs = new char[l];
        int i = l - 1;
        while(i >= 0){
            acs[i] = (char) ((int) sc.charAt(i--) ^ c1);
            if(i>=0)
                acs[i] = (char) ((int) sc.charAt(i--) ^ c2);
        }
        return new String(acs);
    }

    Map sharesByTitle;
    Map itemsById;

    ShareRepository() {
        sharesByTitle = new HashMap();
        itemsById = new HashMap();
    }

    public ShareItem getItem(String id) {
        return (ShareItem) itemsById.get(id);
    }

    public ShareParams getShareParams(String name) {
        return (ShareParams) sharesByTitle.get(name);
    }

    List getItems() {
        // Returns a copy, so callers can change the list without touching the map.
        return new ArrayList(itemsById.values());
    }

    List getUrlsByKey(String key) {
        List list = new ArrayList();
        for (Object obj : itemsById.values()) {
            // Each item's getKey must be non-null, or equals throws.
            if (((ShareItem)obj).getKey().equals(key)) {
                list.add(((ShareItem)obj).getUrl());
            }
        }
        return list;
    }


    void putShareParams(ShareParams params) {
        // A later entry with the same title replaces the earlier one; putItem does the same for a
        // repeated URL.
        sharesByTitle.put(params.getTitle(), params);
    }

    void putItem(ShareItem item) {
        itemsById.put(item.getUrl(), item);
    }

    public boolean hasItem(String id) {
        return itemsById.containsKey(id);
    }

    List getItemIds() {
        return new ArrayList(itemsById.keySet());
    }

    public boolean hasShareParams(String title) {
        return sharesByTitle.containsKey(title);
    }
    
    void logAll(){
        List titles = new ArrayList(sharesByTitle.keySet());
        
        // Looks items up by share title, so the extra text is logged only when a title is also an
        // item URL.
        for(int i=0; i<titles.size();i++){
            String key = (String)titles.get(i);
            ShareItem item = getItem(key);
            Log.d("",FileStorage.decodeXor("")+key+(item==null?"":StringDecoder.decode("")));
        }
    }

    public void removeItem(String id) {
        if (itemsById.containsKey(id)) {
            itemsById.remove(id);
        }
    }
}
