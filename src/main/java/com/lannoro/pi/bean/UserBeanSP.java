/*
 * Wraps a list of UserBean alerts. The list starts empty rather than null, but setUsersList can
 * replace it with any list.
 */
package com.lannoro.pi.bean;

import java.util.ArrayList;
import java.util.List;

/** The saved distance alerts (JSON under "USER_SAVE_DISTANCE"). */
public class UserBeanSP {
    private List<UserBean> usersList = new ArrayList<>();

    public List<UserBean> getUsersList() {
        return usersList;
    }

    public void setUsersList(List<UserBean> usersList) {
        this.usersList = usersList;
    }
}
