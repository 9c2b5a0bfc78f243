package com.qualeno.leatherysettleddiwwk.gymallntity;

import java.util.List;

/**
 * Gift bag list (ApiResponseParser.parseGiftBagListResponse).
 */
public class ListResponse {

    /**
     * Only setters: nothing in this class reads code, msg or the list back.
     */
    private int code;
    private String msg;
    private ListData data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ListData data) {
        this.data = data;
    }

    public static class ListData {

        private List<ListItem> items;

        public void setItems(List<ListItem> items) {
            this.items = items;
        }

        public static class ListItem {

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

            /**
             * Setter names do not match the keys: setTitle "name", setAuthor "descript", setRank
             * "gift_bag_id", setCount "stock", setTag "start_at", setSummary "end_at" and setUrl
             * "icon".
             */
            public void setTitle(String name) {
                this.name = name;
            }

            public void setAuthor(String description) {
                this.description = description;
            }

            /**
             * gift_bag_id is an int, so an id above 2147483647 cannot be held here.
             */
            public void setRank(int giftBagId) {
                this.giftBagId = giftBagId;
            }

            public void setCount(int stock) {
                this.stock = stock;
            }

            public void setTag(String startAt) {
                this.startAt = startAt;
            }

            public void setSummary(String endAt) {
                this.endAt = endAt;
            }

            public void setUrl(String icon) {
                this.icon = icon;
            }
        }
    }
}
