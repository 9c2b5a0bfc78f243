package com.qualeno.leatherysettleddiwwk.gymallntity;

public class AccountInfo {

}
