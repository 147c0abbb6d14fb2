/*
 * Plain data holders for one task's detail reply: a code and msg envelope around a DataBean. The
 * DataBean mixes the task's own fields, the user's progress flags, an optional size list and
 * address, and a list of InfoBean sub-tasks. Each class only stores and returns values; nothing
 * converts, validates or copies them. Counts and flags on DataBean are int and read 0 when never
 * set, while the sub-task counts in InfoBean are kept as String. The address type is borrowed from
 * AddressBean, so that class's shape is part of this one.
 */
package com.ixvalia.guagua.task.bean;

import com.ixvalia.guagua.mine.bean.AddressBean;

import java.util.List;

/**
 * 任务详情 (index/taskInfo)
 */
public class TaskInfoBean {
    /** 200 成功 */
    private int code;
    private String msg;
    /**
     * Null until setData runs; every detail read goes through it, so check it first.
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
        /** 用户任务id */
        private int id;
        /**
         * task_id sits next to id, the user-task id. HomeBean.ListBean carries the same pair as
         * task_id and user_task_id, so pick the one the target call expects.
         */
        private int task_id;
        private String title;
        private String image;
        private String describe;
        private int days;
        /** 已完成天数 */
        private int complete_day;
        /**
         * Stored as raw text, like HomeBean.ListBean's expire_at; no date parsing happens here.
         */
        private String expire_at;
        /** 已领取人数 */
        private int finish_num;
        /** 今日任务 1 已完成 */
        private int today_complete;
        /** 全部天数 1 已完成, 待确认地址 */
        private int is_complete;
        /** 0 进行中 1 待发货 2 发货中 3 已发货 */
        private int status;
        /** 可选尺码, 没有为空 */
        private List<String> sizes;
        /** 收货地址, 没有为 null */
        private AddressBean.DataBean address;
        /** 今日任务 */
        private List<InfoBean> info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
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

        public int getToday_complete() {
            return today_complete;
        }

        public void setToday_complete(int today_complete) {
            this.today_complete = today_complete;
        }

        public int getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(int is_complete) {
            this.is_complete = is_complete;
        }

        /**
         * status is a plain int with no range check; a value outside 0 to 3 is kept and returned
         * as is.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this bean too; it is null
         * if never set, so check for both null and empty.
         */
        public List<String> getSizes() {
            return sizes;
        }

        public void setSizes(List<String> sizes) {
            this.sizes = sizes;
        }

        /**
         * The type is shared with AddressBean, so a change to AddressBean.DataBean changes what
         * this getter returns.
         */
        public AddressBean.DataBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean.DataBean address) {
            this.address = address;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * One sub-task of today's work; its id is separate from the outer id and task_id fields.
         */
        public static class InfoBean {
            /** 子任务id (task/taskreport 的 task_id) */
            private int id;
            private String title;
            private String describe;
            /** 0 激励视频 1 试玩 */
            private String task_type;
            /** 需完成次数 */
            private String num;
            /** 已完成次数 */
            private String complete_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            /**
             * task_type is text, so compare with "0".equals(type) rather than an int test.
             */
            public String getTask_type() {
                return task_type;
            }

            public void setTask_type(String task_type) {
                this.task_type = task_type;
            }

            /**
             * num and complete_num come back as text. To show progress such as 2 of 5, parse both
             * with Integer.parseInt, which throws NumberFormatException on null or non-digit text.
             */
            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getComplete_num() {
                return complete_num;
            }

            public void setComplete_num(String complete_num) {
                this.complete_num = complete_num;
            }
        }
    }
}
