/*
 * Settings contract: one call with no arguments, whose response or failure message goes back to
 * the view.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class SetContract {
    public interface SetView {
        void CallSuccess(ResponseData responseData);

        void CallFail(String msg);
    }

    public interface SetPresenter {
        void Set();
    }
}
