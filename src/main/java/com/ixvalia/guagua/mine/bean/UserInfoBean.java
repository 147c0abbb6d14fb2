/*
 * Holds the members/userInfo reply in one nested DataBean. It carries an unread notice count, the
 * user profile, an optional running task, an optional default address, and lists of banners and
 * recommendations. Each part is its own static nested class with plain getters and setters that do
 * no checks or conversions. The nested AddressBean here is a separate type from the top-level
 * AddressBean in this package: it has only name, phone, address and house, with no id or default
 * flag. TaskBean likewise carries id, title, image, days and complete_day, but none of
 * TaskListBean's status, type or express number.
 */
package com.ixvalia.guagua.mine.bean;

import java.util.List;

/**
 * 用户信息 (members/userInfo)
 */
public class UserInfoBean {
    /**
     * Stays null if never set, and every chain of nested getters starts here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An unset count reads 0, the same as a real count of zero.
         */
        private int unread_notice_num;
        /**
         * Null until set; nothing here supplies a default profile.
         */
        private UserBean user;
        /** 进行中的任务, 没有为 null */
        private TaskBean task;
        /** 默认地址, 没有为 null */
        private AddressBean address;
        /**
         * Stays null if never set, not an empty list.
         */
        private List<BannerBean> banner;
        /**
         * Stays null if never set, not an empty list.
         */
        private List<RecommendBean> recommend;

        public int getUnread_notice_num() {
            return unread_notice_num;
        }

        public void setUnread_notice_num(int unread_notice_num) {
            this.unread_notice_num = unread_notice_num;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        /**
         * Inside DataBean the name AddressBean means the nested class declared below, which
         * shadows the top-level AddressBean in this package.
         */
        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Profile part of the reply. uid is an int and show_id a String, the same typing as in
         * LoginBean.DataBean.
         */
        public static class UserBean {
            private int uid;
            private String show_id;
            private String nickname;
            private String avatar;
            private String wechat_name;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getShow_id() {
                return show_id;
            }

            public void setShow_id(String show_id) {
                this.show_id = show_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * Keeps the field's snake_case spelling, like the other accessors in this file.
             */
            public String getWechat_name() {
                return wechat_name;
            }

            public void setWechat_name(String wechat_name) {
                this.wechat_name = wechat_name;
            }
        }

        /**
         * Shares five fields with TaskListBean.DataBean but is a separate type, so values have to
         * be copied field by field to move between them.
         */
        public static class TaskBean {
            private int id;
            private String title;
            private String image;
            private int days;
            private int complete_day;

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
        }

        /**
         * Nested default-address type. Unlike the top-level AddressBean.DataBean, it has no id and
         * does not implement Serializable.
         */
        public static class AddressBean {
            private String name;
            private String phone;
            private String address;
            private String house;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getHouse() {
                return house;
            }

            public void setHouse(String house) {
                this.house = house;
            }
        }

        /**
         * Uses the same image, type and url fields as RecommendBean but has no title or describe
         * text.
         */
        public static class BannerBean {
            private String image;
            /** 0 网页 1 页面类名 2 下载应用 */
            private int type;
            private String url;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Returns the raw code; nothing here checks that it is 0, 1 or 2. An unset type reads
             * 0.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Recommended entry with display text. Its type and url carry the same codes as in
         * BannerBean, as the field notes show.
         */
        public static class RecommendBean {
            private String title;
            private String describe;
            private String image;
            /** 0 网页 1 页面类名 2 下载应用 */
            private int type;
            private String url;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Returns the raw code; nothing here checks that it is 0, 1 or 2. An unset type reads
             * 0.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
