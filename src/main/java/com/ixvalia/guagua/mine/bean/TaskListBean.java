/*
 * Holds the task/list reply: a list of user tasks. Each task has a title, image, day count,
 * completed-day count, status code, type code and express number. All of these are plain fields
 * with getters and setters and no checks.
 */
package com.ixvalia.guagua.mine.bean;

import java.util.List;

/**
 * 我的任务 (task/list)
 */
public class TaskListBean {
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

    public static class DataBean {
        /** 用户任务id */
        private int id;
        private String title;
        private String image;
        private int days;
        /**
         * Both this and days are plain ints, with no check that complete_day stays within days.
         */
        private int complete_day;
        /** 0 进行中 1 待发货 2 发货中 3 已发货 */
        private int status;
        /** 0 支付宝提现 1 实物 */
        private int type;
        /** 快递单号 */
        private String express_num;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        /**
         * Returns the raw code. Nothing here maps it to a name or checks that it lies within 0 to
         * 3. An unset status reads 0, the same as the first state in the field note.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Unset type reads 0, matching the first code in the field note.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExpress_num() {
            return express_num;
        }

        public void setExpress_num(String express_num) {
            this.express_num = express_num;
        }
    }
}
