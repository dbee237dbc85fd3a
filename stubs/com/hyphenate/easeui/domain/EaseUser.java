/* Stand-in for the IM UI kit's EaseUser (not available here): a chat user: name, nickname and
 * avatar. */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nick;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or null when none is set. */
    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /** The name to show: the nickname when set, else the username. */
    public String getNickname() {
        return nick != null && !nick.isEmpty() ? nick : username;
    }

    /** The avatar's address or path, or null. */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return getNickname();
    }
}
