/*
 * Personal-info contract: the view supplies sex, user name and avatar URL, and gets a message on
 * success or failure.
 */
package com.telbemex.mvp.contract;

public class PersonalContract {
    public interface PersonalView{
        String getSex();
        String getUserName();
        String getAvatarUrl();
        void Success(String msg);
        void Fail(String msg);
    }
    public interface PersonalPresenter{
        /**
         * Takes no arguments, so its inputs come from elsewhere, such as the view's getters.
         */
        void loginByAuto();
    }
}
