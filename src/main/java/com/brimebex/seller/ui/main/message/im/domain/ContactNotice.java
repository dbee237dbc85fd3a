/*
 * Mutable holder for one contact or group notice: a user name, a group id and name, a long time,
 * text content, a ContactNoticeType, an int status and a free-form extra string. The accessors
 * only read and write their own field, with no checks, so unset object fields stay null and time
 * and status stay 0.
 */
package com.brimebex.seller.ui.main.message.im.domain;

/**
 * Message entity class
 */
public class ContactNotice {
    private String userName;
    private String groupId;
    private String groupName;
    /**
     * Stored exactly as given; this class applies no unit or clock of its own.
     */
    private long time;
    private String content;
    private ContactNoticeType type;
    /**
     * Plain int with no meaning defined in this class; any value is accepted.
     */
    private int status;
    /**
     * Extra text kept alongside the notice; nothing in this class reads or parses it.
     */
    private String extra;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ContactNoticeType getType() {
        return type;
    }

    public void setType(ContactNoticeType type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Kind of notice. The first nine values carry their own comments on friend-request and
     * group-invitation outcomes. The rest split into MULTI_DEVICE_CONTACT_ and MULTI_DEVICE_GROUP_
     * operations, named by their suffixes.
     */
    public enum ContactNoticeType {
        BEINVITEED, //被人邀请加好友
        BEREFUSED,  //对方拒绝加好友
        BEAGREED,   //对方同意加好友
        BEAPPLYED,  //被人申请加好友
        AGREED, //已同意别人的加好友请求
        REFUSED,    //已拒绝别人的加好友请求
        GROUPINVITATION, //收到群聊邀请
        GROUPINVITATION_ACCEPTED,   //接受了群邀请
        GROUPINVITATION_DECLINED,   //拒绝了群邀请

        MULTI_DEVICE_CONTACT_ACCEPT,
        MULTI_DEVICE_CONTACT_DECLINE,
        MULTI_DEVICE_CONTACT_ADD,
        MULTI_DEVICE_CONTACT_BAN,
        MULTI_DEVICE_CONTACT_ALLOW,
        MULTI_DEVICE_GROUP_CREATE,
        MULTI_DEVICE_GROUP_DESTROY,
        MULTI_DEVICE_GROUP_JOIN,
        MULTI_DEVICE_GROUP_LEAVE,
        MULTI_DEVICE_GROUP_APPLY,
        MULTI_DEVICE_GROUP_APPLY_ACCEPT,
        MULTI_DEVICE_GROUP_APPLY_DECLINE,
        MULTI_DEVICE_GROUP_INVITE,
        MULTI_DEVICE_GROUP_INVITE_ACCEPT,
        MULTI_DEVICE_GROUP_INVITE_DECLINE,
        MULTI_DEVICE_GROUP_KICK,
        MULTI_DEVICE_GROUP_BAN,
        MULTI_DEVICE_GROUP_ALLOW,
        MULTI_DEVICE_GROUP_BLOCK,
        MULTI_DEVICE_GROUP_UNBLOCK,
        MULTI_DEVICE_GROUP_ASSIGN_OWNER,
        MULTI_DEVICE_GROUP_ADD_ADMIN,
        MULTI_DEVICE_GROUP_REMOVE_ADMIN,
        MULTI_DEVICE_GROUP_ADD_MUTE,
        MULTI_DEVICE_GROUP_REMOVE_MUTE
    }

}
