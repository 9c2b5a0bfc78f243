package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Holds nothing. AppManager keeps one (getAccountInfo), which a logout sets to null.
 */
public class AccountInfo {

}
