// Stand-in for the channel SDK's pay request: it keeps the params that the adapter adds.
package com.lenovo.lsf.gamesdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class GamePayRequest {
    public final Map<String, Object> params = new LinkedHashMap<>();

    public void addParam(String key, Object value) { params.put(key, value); }
}
