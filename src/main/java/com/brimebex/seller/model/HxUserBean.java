/*
 * Carries four public String fields read and written directly, with no accessors.
 */
package com.brimebex.seller.model;

public class HxUserBean {
    public String username;
    public String password;
    public String imId;
    public String nickname;
}
