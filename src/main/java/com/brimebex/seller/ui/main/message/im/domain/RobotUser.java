/*
 * An EaseUser whose username is lower-cased first; a null name throws NullPointerException.
 */
package com.brimebex.seller.ui.main.message.im.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser{
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
