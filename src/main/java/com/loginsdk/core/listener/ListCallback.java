package com.loginsdk.core.listener;

import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;

import java.util.List;

/**
 * Told which row of a list was acted on, together with the list itself.
 */
public interface ListCallback {
    /**
     * index is the position of the acted-on row within list.
     */
    void onResult(int index, List<UserAccount> list);
}
