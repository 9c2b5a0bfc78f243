package com.qualeno.leatherysettleddiwwk.gymallntity;

import java.util.List;

/**
 * Gift bag page (ApiResponseParser.parseGiftBagPageResponse).
 */
public class ApiResponse {

    private int code;
    private String msg;
    private PageData data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    /**
     * The "data" object, one PageItem per gift bag.
     */
    public static class PageData {

        private List<PageItem> items;

        public void setItems(List<PageItem> items) {
            this.items = items;
        }

        /**
         * One gift bag. Setters are named as the parser calls them, and the field comments give
         * the key each stores. For example, setRank stores gift_bag_id and setTitle stores the
         * code.
         */
        public static class PageItem {

            // "name"
            private String name;
            // "descript"
            private String description;
            // "gift_bag_id"
            private int giftBagId;
            // "stock"
            private int stock;
            // "start_at"
            private String startAt;
            // "end_at"
            private String endAt;
            // "icon"
            private String icon;
            // "code"
            private String code;

            public void setAuthor(String name) {
                this.name = name;
            }

            public void setUrl(String description) {
                this.description = description;
            }

            public void setRank(int giftBagId) {
                this.giftBagId = giftBagId;
            }

            /**
             * stock and gift_bag_id are ints, so an unset one reads 0. The start and end times
             * stay strings as sent.
             */
            public void setCount(int stock) {
                this.stock = stock;
            }

            public void setTag(String startAt) {
                this.startAt = startAt;
            }

            public void setSummary(String endAt) {
                this.endAt = endAt;
            }

            public void setThumbnail(String icon) {
                this.icon = icon;
            }

            public void setTitle(String code) {
                this.code = code;
            }
        }
    }
}
