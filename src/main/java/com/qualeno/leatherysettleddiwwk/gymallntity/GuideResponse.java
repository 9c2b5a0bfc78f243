package com.qualeno.leatherysettleddiwwk.gymallntity;

import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.SizeRegistry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * App guide reply (ApiResponseParser.parseGuideResponse), shown by GuideDialog. Its detail, the
 * guide, holds "game_id" as the title, "guide_url" (the guide image, getImageUrl) as the summary,
 * "jump_outside_url" (the page the guide opens, getLinkUrl) as the subtitle and "make_sure_image"
 * (the confirm button's image, getConfirmImageUrl) as the link.
 */
public class GuideResponse {

    private int code;
    private String message;
    private Detail detail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the detail set by setDetail, and null until then.
     */
    public Detail getGuide() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    public static class Detail {

        private String title;
        private String summary;
        private String subtitle;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The names cross: getImageUrl returns the field called subtitle, which setSummary fills.
         * getLinkUrl returns the field called summary, which setSubtitle fills. Rename these
         * together, or the image and the page swap.
         */
        public String getImageUrl() {
            return subtitle;
        }

        public void setSummary(String subtitle) {
            this.subtitle = subtitle;
            OffsetRegistry.getInstance().computeOffset(1138209L, new ArrayList<String>(), new HashMap());
        }

        public String getLinkUrl() {
            return summary;
        }

        public void setSubtitle(String summary) {
            this.summary = summary;
            SizeRegistry.getInstance().readSize();
        }

        public String getConfirmImageUrl() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
