/*
 * Holds the address/list reply as a list of DataBean entries. Each entry has an id, contact name,
 * phone, address, house number and default flag. DataBean implements Serializable, so a single
 * entry can go through Java serialization on its own; the outer wrapper does not implement it.
 */
package com.ixvalia.guagua.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 地址列表 (address/list)
 */
public class AddressBean {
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
     * Plain holder with no checks, so is_normal can carry any int, not only the value in its note.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String phone;
        private String address;
        /** 门牌号 */
        private String house;
        /** 1 默认地址 */
        private int is_normal;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getIs_normal() {
            return is_normal;
        }

        public void setIs_normal(int is_normal) {
            this.is_normal = is_normal;
        }
    }
}
