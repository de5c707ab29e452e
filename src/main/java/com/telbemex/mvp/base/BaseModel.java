/*
 * Base for models; every subclass shares one static HttpClient instance.
 */
package com.telbemex.mvp.base;

import com.telbemex.NetWork.HttpClient;
import com.telbemex.mvp.baseInter.IModel;

public class BaseModel implements IModel {
    /**
     * Fetched once when BaseModel is first loaded.
     */
    protected static HttpClient httpClient = HttpClient.getInstance();
}
