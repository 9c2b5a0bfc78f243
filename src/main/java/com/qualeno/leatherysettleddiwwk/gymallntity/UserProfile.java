package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Comment (rating) popup config (ApiResponseParser.parseAdPopupResponse): server code in level,
 * msg in nickname, the popup settings in detail.
 */
public class UserProfile {

    private int level;
    private String nickname;
    private ProfileDetail detail;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ProfileDetail getDetail() {
        return detail;
    }

    public ProfileDetail getAccountInfo() {
        return detail;
    }

    public void setDetail(ProfileDetail detail) {
        this.detail = detail;
    }

    public static class ProfileDetail {

        // "is_show"
        private String title;
        // "url": store page
        private String avatar;
        // "bg_img"
        private String city;
        // "pop_times"
        private String phone;
        // "clear"
        private String email;
        // "after_hide"
        private String bio;
        // "code_img"
        private String gender;
        // "btn_hide_seconds"
        private String job;
        // "close_btn_width"
        private String website;
        // "close_btn_height"
        private String address;
        // "tips"
        private String zip;
        // "icon_x"
        private String birthday;
        // "icon_y"
        private String country;
        // "icon_size"
        private String region;
        // "star_heigh_grade_img"
        private String language;
        // "star_heigh_grade_code"
        private String timezone;
        // "star_low_grade_img"
        private String occupation;
        // "star_low_grade_code"
        private String education;
        // "is_new_user"
        private String hobby;
        // "icon_h_by_roleinfo": which comment entry ("0", "1", "2") shows the popup
        private String signature;
        // "copy_switch"
        private int score;
        // "force"
        private int age;

        public String getShowFlag() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getServerConfig() {
            return avatar;
        }

        public String getJumpUrl() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBgImageUrl() {
            return city;
        }

        public String getBackgroundUrl() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPopTimes() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getClearFlag() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getRestartImageUrl() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTips() {
            return zip;
        }

        public String getCopyLabel() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getStarHighUrl() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getStarHighCode() {
            return timezone;
        }

        public String getCopyContent() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getStarLowUrl() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getStarLowCode() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getIconHByRoleInfo() {
            return signature;
        }

        public String getCommentCode() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getCopySwitch() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getForceFlag() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
