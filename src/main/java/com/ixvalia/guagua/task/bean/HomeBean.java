/*
 * Plain data holders for the task-list reply: a status envelope of code and msg wraps a DataBean,
 * which carries a list of ListBean task entries and a list of NoticeBean entries. Every class here
 * only stores and returns values through getters and setters, with no checks or conversion. Unset
 * int fields read as 0 and unset object fields as null, so an entry that was never filled in
 * reports is_get as 0, the not-claimed state. Only NoticeBean implements Serializable.
 */
package com.ixvalia.guagua.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务列表 (index/home)
 */
public class HomeBean {
    /** 200 成功 */
    private int code;
    /**
     * Message text from the server; nothing here ties it to a particular code value.
     */
    private String msg;
    /**
     * Null until setData is called; read list or notice only after checking it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The getter hands back this same list object, so changes a caller makes to it are seen by
         * every later getList call.
         */
        private List<ListBean> list;
        /** 滚动公告 */
        private List<NoticeBean> notice;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        /**
         * One task card. It holds the task's own task_id and, once the task is claimed,
         * user_task_id; the two ids must not be swapped.
         */
        public static class ListBean {
            private int task_id;
            /** 已领取时的用户任务id */
            private int user_task_id;
            /** 0 未领取 1 已领取 */
            private int is_get;
            private String title;
            private String image;
            private String describe;
            /**
             * Kept as raw text; nothing here parses it or compares it with the current time.
             */
            private String expire_at;
            /** 已领取人数 */
            private int finish_num;
            /**
             * days and complete_day are separate counts with no check between them here; for
             * example, complete_day 3 with days 7 is stored exactly as given.
             */
            private int days;
            private int complete_day;

            public int getTask_id() {
                return task_id;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public int getUser_task_id() {
                return user_task_id;
            }

            public void setUser_task_id(int user_task_id) {
                this.user_task_id = user_task_id;
            }

            public int getIs_get() {
                return is_get;
            }

            public void setIs_get(int is_get) {
                this.is_get = is_get;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getExpire_at() {
                return expire_at;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
            }

            public int getFinish_num() {
                return finish_num;
            }

            public void setFinish_num(int finish_num) {
                this.finish_num = finish_num;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getComplete_day() {
                return complete_day;
            }

            public void setComplete_day(int complete_day) {
                this.complete_day = complete_day;
            }
        }

        /**
         * The only Serializable class in this file, so a notice can be written with Java
         * serialization while its enclosing DataBean cannot.
         */
        public static class NoticeBean implements Serializable {
            private String icon;
            private String name;
            private String content;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
