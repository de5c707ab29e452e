/*
 * Order-list contract: one paged load reports success or failure, and the view can build its tabs.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class OrderContract {
    public interface OrderView{
        void OrderSuccess(ResponseData responseData);
        void OrderFail(String msg);
        void initTabLayout();
    }
    public interface OrderPresenter{
        /**
         * Page number and page size are passed as strings.
         */
        void OrderLoad(String page,String size );
    }

}
