/*
 * Carries one page of notices: a last-page flag and a list of ListBean entries, each of which may
 * point to an AndroidJumpParamsBean holding a type and a code string. All three classes are plain
 * mutable holders whose setters store the given reference as is, so a list passed to setList stays
 * shared with the caller. Nothing here checks values or links fields to each other.
 */
package com.brimebex.seller.model;

import java.util.List;

public class MesssageListBean {

    private boolean isLastPage;
    private List<ListBean> list;

    /**
     * Named isIsLastPage because the field itself is isLastPage, so JavaBean introspection reports
     * the property as isLastPage.
     */
    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int noticeId;
        private String title;
        private String androidContent;
        private String pushDate;
        /**
         * Stored as an int rather than a boolean; no code here restricts it, so any value,
         * including the default 0, is kept.
         */
        private int isReaded;
        /**
         * Null until set, so callers must check it before reading type or code.
         */
        private AndroidJumpParamsBean androidJumpParams;

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAndroidContent() {
            return androidContent;
        }

        public void setAndroidContent(String androidContent) {
            this.androidContent = androidContent;
        }

        public String getPushDate() {
            return pushDate;
        }

        public void setPushDate(String pushDate) {
            this.pushDate = pushDate;
        }

        public int getIsReaded() {
            return isReaded;
        }

        public void setIsReaded(int isReaded) {
            this.isReaded = isReaded;
        }

        public AndroidJumpParamsBean getAndroidJumpParams() {
            return androidJumpParams;
        }

        public void setAndroidJumpParams(AndroidJumpParamsBean androidJumpParams) {
            this.androidJumpParams = androidJumpParams;
        }
    }

    public static class AndroidJumpParamsBean {
        private String type;
        private String code;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
