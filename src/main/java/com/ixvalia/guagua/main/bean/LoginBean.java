/*
 * Holds the login/login reply: a numeric status code, a message, and a nested DataBean. The
 * DataBean carries the user's uid, show_id, phone, nickname, avatar, access token and new-or-old
 * flag. Both classes are plain holders with getters and setters and do no checks, so every value
 * comes back exactly as it was set.
 */
package com.ixvalia.guagua.main.bean;

/**
 * 登录返回 (login/login)
 */
public class LoginBean {
    /** 200 成功 */
    private int code;
    private String msg;
    /**
     * Stays null if never set; getData hands that null back as is.
     */
    private DataBean data;

    /**
     * Returns the raw status; nothing here compares it with 200.
     */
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
        private int uid;
        /** 幸运号 */
        private String show_id;
        private String phone;
        private String nickname;
        private String avatar;
        /**
         * Kept as a plain String, with no expiry or format handling in this class.
         */
        private String access_token;
        /** 1 新用户 0 老用户 */
        private int login_type;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        /**
         * Reads 0 when the field was never set, which is the same as the old-user value in the
         * field note.
         */
        public int getLogin_type() {
            return login_type;
        }

        public void setLogin_type(int login_type) {
            this.login_type = login_type;
        }
    }
}
