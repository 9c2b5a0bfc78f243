/*
 * A process-wide singleton holds a four-slot array of CodeEntry steps. initDialogSteps fills the
 * array from the server config's dialog order and sorts it. showFirstDialog and showDialogByName
 * walk the array, and chooseDialog turns a step name into an action. showFirstDialog needs
 * initDialogSteps to have filled the array first, because the slots start null and
 * dialogSteps[0].getName() would throw otherwise. The handMobile and handEmail flags cut the chain
 * short at their step.
 */
package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import android.text.TextUtils;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.DialogManager;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.gymallntity.CodeEntry;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The popups that follow a login (package, comment, bind mobile, bind email) in the order the SDK
 * config's pop_sort gives: showFirstDialog opens the first, and each popup, when it closes, calls
 * showDialogByName with its own name to open the one after it.
 */
public class PopupChain {

    /**
     * Step names that chooseDialog and showDialogByName compare with equals against the names of
     * the CodeEntry objects.
     */
    public final String packageType = "package";
    public final String commentType = "comment";
    public final String mobileType = "mobile";
    public final String emailType = "email";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PopupChain instance;
    /**
     * When true, showDialogByName stops at the mobile step instead of opening the next one;
     * showFirstDialog resets it to false.
     */
    private boolean handMobile = false;
    private boolean handEmail = false;//是否邮件有效标识
    private String pendingName = "pogsyhdmvaujxfl";

    private byte unusedFlag = -17;


    /**
     * Always four slots, and the field is never reassigned. Every slot stays null until
     * initDialogSteps fills it.
     */
    private CodeEntry[] dialogSteps = new CodeEntry[4];

    private short unusedIndex = -11574;
    public PopupChain() {
    }

    public static PopupChain getInstance() {
        if (instance == null) {
            synchronized (PopupChain.class) {
                if (instance == null) {
                    instance = new PopupChain();
                }
            }
        }
        return instance;
    }

    /**
     * For the package step, an update dialog is shown when the user config's updateAppShow is 1.
     * Otherwise the step is skipped by advancing straight past it. The other three names fetch
     * their popup configs through SdkApiClient. An unknown name does nothing, which ends the
     * chain. A null name throws at equals.
     */
    public void chooseDialog(String name) {
        Logger.logError("chooseDialogName name" + name);

        RatingRegistry.getInstance().computeTotal(Integer.valueOf(5910308), 7182208, Integer.valueOf(4547435), Integer.valueOf(3438283));
        if (name.equals(packageType)) {
            if (null != AppManager.getInstance().getUserConfig()
                    && AppManager.getInstance().getUserConfig().getUpdateAppShow() == 1) {
                // Showing the update dialog does not advance the chain here.
                DialogManager.getInstance().showUpdateDialog(AppManager.getInstance().getActivity());
            } else {
                showDialogByName(packageType);
            }
        } else if (name.equals(commentType)) {
            SdkApiClient.getCommentPopupConf(AppManager.getInstance().getActivity());
        } else if (name.equals(mobileType)) {//调起绑定手机
            SdkApiClient.getBindMobilePopupConf();
        } else if (name.equals(emailType)) {//调起绑定邮箱
            SdkApiClient.getBindEmailPopupConf();

        }
    }

    public void setHandEmail(boolean result) {
        handEmail = result;

        OffsetRegistry.getInstance().readStamp(501904, 3792171.0d, 7415805.0d);
    }

    /**
     * Finds the entry whose name matches and opens the entry right after it. If the name is last
     * in the array, or is not found, nothing follows. Names are distinct, so the loop matches at
     * most once.
     */
    public void showDialogByName(String name) {
        Logger.logError("showDialogName name" + name);
        // The array is never null and always has length 4, so in practice this guard stops only an
        // empty or null name.
        if (dialogSteps == null || dialogSteps.length <= 0 || TextUtils.isEmpty(name)) {
            Logger.logError("showSort list = 0  name" + name);
            return;
        }
        for (int i = 0; i < dialogSteps.length; i++) {
            // Example: with order [package, mobile, comment, email], handMobile true and name
            // "mobile", the loop returns at i=1 before the comment step is opened.
            if (mobileType.equals(name) && mobileType.equals(dialogSteps[i].getName()) && isHandMobile()) {// a mobile bind opened by hand ends without going on to the next step
                return;
            }
            if (emailType.equals(name) && emailType.equals(dialogSteps[i].getName()) && isHandEmail()) {// an email bind opened by hand ends without going on to the next step
                return;
            }
            if (name.equals(dialogSteps[i].getName())) {
                // The bound check keeps the last step from indexing past the end of the array.
                if (i + 1 < dialogSteps.length) {
                    chooseDialog(dialogSteps[i + 1].getName());
                }
            }
        }

    }

    public void setHandMobile(boolean result) {
        handMobile = result;
    }

    /**
     * Returns the live array, not a copy, so any change a caller makes alters the chain itself.
     */
    public CodeEntry[] getDialogSteps() {
        return dialogSteps;
    }

    /**
     * Logs on every read, so the log shows each decision showDialogByName makes.
     */
    public boolean isHandEmail() {
        Logger.logError("iHandEmail =" + handEmail);
        return handEmail;
    }

    public boolean isHandMobile() {
        Logger.logError("iHandMobile =" + handMobile);
        return handMobile;
    }

    /**
     * If the server config or its dialog order is missing, the method returns and leaves the slots
     * as they were. Any exception is swallowed. Because the slots are only assigned at the end, a
     * failure before that point also leaves the array untouched.
     */
    public void initDialogSteps() {
        try {
            if (AppManager.getInstance().getServerConfig() == null
                    || AppManager.getInstance().getServerConfig().getDialogOrder() == null) {
                return;
            }


            CodeEntry packageBean = new CodeEntry();
            packageBean.setName(packageType);

            ModeRegistry.getInstance().computeValue(new HashMap(), new ArrayList(), Integer.valueOf(1541722), 9736985L);
            packageBean.setOrder(AppManager.getInstance().getServerConfig().getDialogOrder().getPackageOrder());

            RatingRegistry.getInstance().readCount();
            CodeEntry commentBean = new CodeEntry();
            commentBean.setName(commentType);
            commentBean.setOrder(AppManager.getInstance().getServerConfig().getDialogOrder().getCommentOrder());

            OffsetRegistry.getInstance().computeScale(new HashMap(), Integer.valueOf(3939862), 7097109.0d);
            CodeEntry mobileBean = new CodeEntry();
            mobileBean.setName(mobileType);
            mobileBean.setOrder(AppManager.getInstance().getServerConfig().getDialogOrder().getMobileOrder());

            ScoreRegistry.getInstance().computeIndex(new HashMap(), Integer.valueOf(7106333), 4465302.0f, "waistcoateddescribe");
            CodeEntry emailBean = new CodeEntry();
            BufferRegistry.getInstance().readStamp(Integer.valueOf(3181514));
            emailBean.setName(emailType);
            LabelRegistry.getInstance().buildLookup(6982557.0d, 3812793L, 6466869L, 726491L);
            emailBean.setOrder(AppManager.getInstance().getServerConfig().getDialogOrder().getEmailOrder());

            // Filling slots in fixed order before sorting means ties keep this order. Arrays.sort
            // on objects is stable, so if every order value is equal the sequence stays package,
            // comment, mobile, email.
            dialogSteps[0] = packageBean;
            dialogSteps[1] = commentBean;
            dialogSteps[2] = mobileBean;
            dialogSteps[3] = emailBean;

            // Sorts in place by CodeEntry's natural ordering.
            Arrays.sort(dialogSteps);
            for (CodeEntry bean : dialogSteps) {
                Logger.logError("showSort bean =" + bean.toString());
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Resets both flags so an automatic chain runs through every step, then opens the first sorted
     * entry. The length check cannot catch an unfilled array, since its length is always 4.
     */
    public void showFirstDialog() {
        setHandEmail(false);
        RatingRegistry.getInstance().computeTotal(Integer.valueOf(5910308), 7182208, Integer.valueOf(4547435), Integer.valueOf(3438283));

        setHandMobile(false);
        if (dialogSteps == null || dialogSteps.length <= 0) {
            Logger.logError("showFirstDialog list = 0  name");
            return;
        }
        chooseDialog(dialogSteps[0].getName());
    }

    private long lastShownTime = -39643L;
}
