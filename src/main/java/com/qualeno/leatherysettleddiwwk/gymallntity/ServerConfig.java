package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Bind-email popup config (ApiResponseParser.parseSimpleStatusResponse): server code in version,
 * msg in name, the settings in bounds. A new one holds bounds of all 0.
 */
public class ServerConfig {

    private int version;
    private String name;
    private Bounds bounds = new Bounds();

    public void setVersion(int version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    public static class Bounds {

        // "clear"
        private int top;
        // "state"
        private int bottom;
        // "is_force"
        private int left;
        // "times"
        private int right;

        public void setTop(int top) {
            this.top = top;
        }

        public int getBottom() {
            return bottom;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setRight(int right) {
            this.right = right;
        }
    }
}
