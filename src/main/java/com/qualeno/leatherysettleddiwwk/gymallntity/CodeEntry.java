package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * One popup of the after-login order; entries sort by order, lowest first.
 */
public class CodeEntry implements Comparable<CodeEntry> {

    private String name;
    private int order;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Orders by order only, so entries with equal order compare as 0. Integer.compare cannot
     * overflow the way subtraction would, for example MIN_VALUE against 1.
     */
    @Override
    public int compareTo(CodeEntry other) {
        return Integer.compare(order, other.order);
    }

    @Override
    public String toString() {
        return "CodeEntry{name='" + name + "', order=" + order + "}";
    }
}
