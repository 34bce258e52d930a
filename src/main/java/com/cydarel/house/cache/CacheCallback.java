/*
 * Callback that receives cached data as a String through onGetCache.
 */
package com.cydarel.house.cache;

public interface CacheCallback {
    public void onGetCache(String data);
}
