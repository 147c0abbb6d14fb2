/*
 * Holds the notice/list reply: a list of notices, each with a title, content, a type code and a
 * read flag, stored as plain fields with getters and setters.
 */
package com.ixvalia.guagua.mine.bean;

import java.util.List;

/**
 * 消息列表 (notice/list)
 */
public class NoticeListBean {
    /**
     * Stays null if never set; getData returns that null, not an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no id field, so within this class entries differ only by their contents or their place
     * in the list.
     */
    public static class DataBean {
        private String title;
        private String content;
        /** 2 带快递单号 */
        private int notice_type;
        /** 0 未读 */
        private int is_read;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getNotice_type() {
            return notice_type;
        }

        public void setNotice_type(int notice_type) {
            this.notice_type = notice_type;
        }

        /**
         * Reads 0 when never set, the same as the unread value in the field note.
         */
        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
