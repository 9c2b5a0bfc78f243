package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Float icon popup config (ApiResponseParser.parseFloatPopupResponse): server code in status, msg
 * in label, the settings in detail.
 */
public class OrderRecord {

    private int status;
    private String label;
    private Detail detail;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public static class Detail {

        // "is_show"
        private String code;
        // "url"
        private String summary2;
        // "icon"
        private String kind;
        // "bg_img"
        private String city;
        // "pop_times"
        private String status2;
        // "clear"
        private String tag;
        // "after_hide"
        private String name;
        // "code_img"
        private String street;
        // "code"
        private String zip;
        // "force"
        private String phone;
        // "ver"
        private String version;
        // "ver2"
        private String version2;
        // "btn_hide_seconds"
        private String note;
        // "close_btn_width"
        private String fax;
        // "close_btn_height"
        private String mobile;
        // "tips"
        private String address;
        // "icon_h_by_roleinfo"
        private String country;
        // "app_id"
        private String owner;
        // "comment_type"
        private String title;
        // "icon_x"
        private String summary;
        // "icon_y"
        private String extra;
        // "icon_size"
        private String tier;

        public void setCode(String code) {
            this.code = code;
        }

        public void setSummary2(String summary2) {
            this.summary2 = summary2;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setStatus2(String status2) {
            this.status2 = status2;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersion2(String version2) {
            this.version2 = version2;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }
    }
}
