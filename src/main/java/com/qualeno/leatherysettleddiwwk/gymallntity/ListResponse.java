package com.qualeno.leatherysettleddiwwk.gymallntity;

import java.util.List;

/**
 * Gift bag list (ApiResponseParser.parseGiftBagListResponse).
 */
public class ListResponse {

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
            private String title;
            // "descript"
            private String author;
            // "gift_bag_id"
            private int rank;
            // "stock"
            private int count;
            // "start_at"
            private String tag;
            // "end_at"
            private String summary;
            // "icon"
            private String url;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
