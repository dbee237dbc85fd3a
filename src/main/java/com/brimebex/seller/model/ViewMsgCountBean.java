/*
 * A mutable row of a message count, a name and an int pic, which default to 0, null and 0.
 */
package com.brimebex.seller.model;

public class ViewMsgCountBean {
    /**
     * A plain int with no lower-bound check, so a negative count is stored as given.
     */
    private int msgcount;
    private String name;
    private int pic;

    public int getMsgcount() {
        return msgcount;
    }

    public void setMsgcount(int msgcount) {
        this.msgcount = msgcount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
