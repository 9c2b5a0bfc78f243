package com.qualeno.leatherysettleddiwwk.gymallntity;

import java.util.List;

/**
 * Phone area codes (ApiResponseParser.parseCountryCodeResponse): the server's code and msg, and
 * the country list.
 */
public class CountryCodes {

    /**
     * Filled by setStatus and setMessage. Neither code nor msg has a getter, so callers can read
     * back only the list.
     */
    private int code;
    private String msg;
    private CountryList list;

    public void setStatus(int code) {
        this.code = code;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    /**
     * Null until setList is called.
     */
    public CountryList getList() {
        return list;
    }

    public void setList(CountryList list) {
        this.list = list;
    }

    public static class CountryList {

        private List<CountryCode> countries;

        public List<CountryCode> getCountries() {
            return countries;
        }

        public void setCountries(List<CountryCode> countries) {
            this.countries = countries;
        }

        public static class CountryCode {

            /**
             * Only name and codeNumber have getters. countryName and code are stored but can't be
             * read back through this class.
             */
            private String name;
            private String countryName;
            private String codeNumber;
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            public String getCodeNumber() {
                return codeNumber;
            }

            public void setCodeNumber(String codeNumber) {
                this.codeNumber = codeNumber;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
