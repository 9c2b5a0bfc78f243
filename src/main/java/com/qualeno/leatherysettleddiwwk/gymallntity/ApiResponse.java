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

    public static class PageData {

        private List<PageItem> items;

        public void setItems(List<PageItem> items) {
            this.items = items;
        }

        public static class PageItem {

            // "name"
            private String author;
            // "descript"
            private String url;
            // "gift_bag_id"
            private int rank;
            // "stock"
            private int count;
            // "start_at"
            private String tag;
            // "end_at"
            private String summary;
            // "icon"
            private String thumbnail;
            // "code"
            private String title;

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setUrl(String url) {
                this.url = url;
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

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
