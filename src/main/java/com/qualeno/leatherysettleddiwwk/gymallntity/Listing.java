package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Holds nothing. AppManager keeps one (getAppInfo), which nothing reads.
 */
public class Listing {

}
