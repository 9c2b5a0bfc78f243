/*
 * Shows, re-shows and removes the app's dialog fragments through the platform FragmentManager of
 * an activity, each dialog keyed by a fixed string tag. Each method that takes an activity and
 * shows a dialog follows one path: look the tag up, record it in the shared dialogTags map, then
 * either show the fragment that already holds the tag or create a new one, attach its Bundle
 * arguments, and add it under the tag. removeAllFragments walks dialogTags to remove every
 * recorded fragment and then empties the map, while removeDialog drops a single tag from both the
 * map and the manager. The no-argument loading helpers and removeDialog hand their work to
 * runOnUiThread of whatever activity AppManager holds at that moment; the other methods run on the
 * caller's thread. A single instance, reached through getInstance, holds the tag map and the tip
 * view across all activities.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.TimingRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.plaquebutchersidget.LoadingDialog;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps no reference to any activity. Each call receives the activity it works on, or reads it
 * from AppManager, so dialogTags can list tags that were added under an activity other than the
 * one later passed to removeAllFragments.
 */
public class DialogManager {

  private static volatile DialogManager instance;
  private final String logTag = getClass().toString();
  /**
   * 当前正在显示的窗口的tag
   */
  public Map<String, String> dialogTags = new HashMap<>();
  /**
   * Set by showTipView and read by dismissTipView. A second showTipView replaces the reference, so
   * through this field only the latest view can be dismissed.
   */
  public TipView tipView = null;

  /**
   * Double-checked locking on a volatile field, so another thread never sees a partly built
   * instance.
   */
  public static DialogManager getInstance() {
    if (instance == null) {
      synchronized (DialogManager.class) {
        if (instance == null) {
          instance = new DialogManager();
        }
      }
    }
    return instance;
  }

  /**
   * Static forwarder used by the runnable in removeDialog; it calls the private removeTag on the
   * given instance.
   */
  public static void removeTagOf(DialogManager dialogManager, String tag) {
    dialogManager.removeTag(tag);
  }

  private void addTag(String tag) {
    // Key and value are the same string, so the map works as a set: adding a tag twice leaves one
    // entry.
    dialogTags.put(tag, tag);
  }

  private void removeTag(String tag) {
    // An unknown tag leaves the map unchanged.
    if (dialogTags.containsKey(tag)) {
      dialogTags.remove(tag);
    }
  }

  private void clearTags() {
    // The null check matters because the field is public and other code can reassign it. A null or
    // empty map is left as it is.
    if (null != dialogTags && dialogTags.size() > 0) {
      dialogTags.clear();
    }
  }

  /**
   * 显示更新提示dialog
   */
  public void showUpdateDialog(Activity context) {
    try {
      // A null activity throws here, before addTag runs; the catch swallows it, so nothing is
      // shown and no tag is recorded.
      FragmentManager fm = context.getFragmentManager();
      Fragment fragment = fm.findFragmentByTag("ngkzgAppGuideDialog");
      // The tag is recorded before the transaction is committed. If a later step throws,
      // dialogTags still lists a tag with no fragment; removeAllFragments copes with that because
      // it skips tags whose lookup returns null.
      addTag("ngkzgAppGuideDialog");
      FragmentTransaction ft = fm.beginTransaction();
      // Reuse path: a fragment that already holds the tag, for example one hidden earlier, is made
      // visible again instead of a duplicate being added.
      if (fragment != null) {
        ft.show(fragment);
        // commit only schedules the transaction. The state-loss variant does not throw once the
        // activity has saved its state, but the change can then be lost if the activity is
        // restored.
        ft.commitAllowingStateLoss();
      } else {
        fragment = new UpdateDialog();
        com.qualeno.complicationssaying.ModeRegistry.getInstance()
            .getRatio(7016327);
        // Added with no container view, only under its tag, which is what later findFragmentByTag
        // lookups in this class rely on.
        ft.add(fragment, "ngkzgAppGuideDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示绑定手机号dialog
   */
  public void showBindPhoneDialog(Activity context, String phone, String areaCode) {
    try {
      FragmentManager fm = context.getFragmentManager();
      Fragment fragment = fm.findFragmentByTag("ngkzgBindPhoneDialog");
      addTag("ngkzgBindPhoneDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new BindPhoneDialog();
        // Arguments are attached only when the fragment is created. If a fragment already holds
        // ngkzgBindPhoneDialog, the phone and areaCode of this call are dropped.
        Bundle bundle = new Bundle();
        bundle.putString("getphone", phone);
        bundle.putString("getAreaCode", areaCode);
        fragment.setArguments(bundle);
        ft.add(fragment, "ngkzgBindPhoneDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示绑定邮箱dialog
   */
  public void showBindEmailDialog(Activity context, String close) {
    try {
      FragmentManager fm = context.getFragmentManager();
      com.qualeno.complicationssaying.TimingRegistry.getInstance()
          .getTotal(new HashMap(), "biscuitsinfirmly", 5842148);
      Fragment fragment = fm.findFragmentByTag("ngkzgBindEmailDialog");
      addTag("ngkzgBindEmailDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new BindEmailDialog();
        // The close string goes in under the key "close" only on first creation; a call while the
        // dialog still exists keeps the earlier value.
        Bundle bundle = new Bundle();
        bundle.putString("close", close);
        fragment.setArguments(bundle);
        ft.add(fragment, "ngkzgBindEmailDialog");
        ft.commitAllowingStateLoss();
        com.qualeno.complicationssaying.ValueRegistry.getInstance()
            .getLimit();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示忘记密码dialog
   */
  public void showForgetPswDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      // Same find-or-add flow under ngkzgForgetPswDialog. Callers of hasDialog or removeDialog
      // must use this exact tag string, because the fragment class is PasswordResetDialog.
      Fragment fragment = fm.findFragmentByTag("ngkzgForgetPswDialog");
      addTag("ngkzgForgetPswDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
        com.qualeno.complicationssaying.OffsetRegistry.getInstance()
            .computeStamp(9592556L);
      } else {
        fragment = new PasswordResetDialog();
        OffsetRegistry.getInstance()
            .computeCount(new HashMap(), "schemedisappointed", 8.519436E06F,
                6253270);
        ft.add(fragment, "ngkzgForgetPswDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示复制内容dialog
   */
  public void showCopyContentDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      // Find-or-add under ngkzgCopyContentDialog. The dialog takes no arguments, so re-showing and
      // creating it differ only in which transaction operation runs.
      Fragment fragment = fm.findFragmentByTag("ngkzgCopyContentDialog");
      com.qualeno.complicationssaying.ScoreRegistry.getInstance()
          .computeCode(458641.0F, 1.681913E06F, 1878498.0);
      addTag("ngkzgCopyContentDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new CopyContentDialog();
        ft.add(fragment, "ngkzgCopyContentDialog");
        com.qualeno.complicationssaying.OffsetRegistry.getInstance()
            .readStamp(3806091, 9521602.0, 4736128.0);
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示退出app dialog
   */
  public void showExitAppDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      // This tag does not share the ngkzg prefix of most tags here, so removing the exit dialog
      // needs the exact string qecrnExitAppDialog.
      Fragment fragment = fm.findFragmentByTag("qecrnExitAppDialog");
      addTag("qecrnExitAppDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new ExitDialog();
        ft.add(fragment, "qecrnExitAppDialog");
        OffsetRegistry.getInstance()
            .readStamp(3806091, 9521602.0, 4736128.0);
        ft.commitAllowingStateLoss();
        OffsetRegistry.getInstance()
            .computeTotal(new HashMap(), 9290074, 4709158.0);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示评论dialog
   */
  public void showCommentDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      // The tag ngkzgCommentDialog leads to a RatingDialog being created the first time.
      Fragment fragment = fm.findFragmentByTag("ngkzgCommentDialog");
      BufferRegistry.getInstance()
          .getRatio(new HashMap(), "motionsemploy");
      addTag("ngkzgCommentDialog");
      FragmentTransaction ft = fm.beginTransaction();
      BufferRegistry.getInstance()
          .getNames();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new RatingDialog();
        ft.add(fragment, "ngkzgCommentDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Find-or-add under ngkzgSdkMenuDialog, creating an AccountMenuDialog when no fragment holds the
   * tag.
   */
  public void showSdkMenuDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      Fragment fragment = fm.findFragmentByTag("ngkzgSdkMenuDialog");
      addTag("ngkzgSdkMenuDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
        com.qualeno.complicationssaying.SizeRegistry.getInstance()
            .getCount(new ArrayList(), 1399430);
      } else {
        fragment = new AccountMenuDialog();
        ft.add(fragment, "ngkzgSdkMenuDialog");
        ModeRegistry.getInstance()
            .computeScale(7760755, new ArrayList());
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Find-or-add under ngkzgShowSDKLoginDialog, creating a LoginDialog when no fragment holds the
   * tag.
   */
  public void showSdkLoginDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      com.qualeno.complicationssaying.SlotRegistry.getInstance()
          .buildNames();
      Fragment fragment = fm.findFragmentByTag("ngkzgShowSDKLoginDialog");
      addTag("ngkzgShowSDKLoginDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new LoginDialog();
        ft.add(fragment, "ngkzgShowSDKLoginDialog");
        ft.commitAllowingStateLoss();
        com.qualeno.complicationssaying.SlotRegistry.getInstance()
            .buildNames();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Find-or-add under ngkzgSDKRegisterDialog, creating a RegisterDialog when no fragment holds the
   * tag.
   */
  public void showSdkRegisterDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      Fragment fragment = fm.findFragmentByTag("ngkzgSDKRegisterDialog");
      com.qualeno.complicationssaying.RatingRegistry.getInstance()
          .computeScore(2864779L, 5576884.0);
      addTag("ngkzgSDKRegisterDialog");
      com.qualeno.complicationssaying.LabelRegistry.getInstance()
          .getLabel(new ArrayList(), 1195613L, new ArrayList(),
              new HashMap());
      FragmentTransaction ft = fm.beginTransaction();
      com.qualeno.complicationssaying.ScoreRegistry.getInstance()
          .getScale(new ArrayList());
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new RegisterDialog();
        TimingRegistry.getInstance()
            .getTotal(new HashMap(), "biscuitsinfirmly", 5842148);
        ft.add(fragment, "ngkzgSDKRegisterDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示RewardPolicy dialog
   */
  public void showRewardPolicyDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      com.qualeno.complicationssaying.RatingRegistry.getInstance()
          .computeTotal(5937595, 1843801, 3899925, 7218430);
      // The tag RewardPolicyDialog is served by the PrivacyPolicyDialog class, so a lookup by
      // class name will not match the tag.
      Fragment fragment = fm.findFragmentByTag("RewardPolicyDialog");
      com.qualeno.complicationssaying.ScoreRegistry.getInstance()
          .computeCode(458641.0F, 1.681913E06F, 1878498.0);
      addTag("RewardPolicyDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new PrivacyPolicyDialog();
        com.qualeno.complicationssaying.QueueRegistry.getInstance()
            .getRatio(9507533);
        ft.add(fragment, "RewardPolicyDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示订单确认窗口.
   */
  public void showAffirmDialog(Activity context, String orderId, String orderToken,
                               String productId) {
    try {
      FragmentManager fm = context.getFragmentManager();
      Fragment fragment = fm.findFragmentByTag("FlattaffirmDialog");
      com.qualeno.complicationssaying.QueueRegistry.getInstance()
          .getItems();
      addTag("FlattaffirmDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        // Order values reach the dialog only on creation. If the dialog for order A is still
        // attached when this is called for order B, the existing fragment is shown again and keeps
        // order A's order_id, order_token and product_id.
        fragment = new CoinConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("order_token", orderToken);
        bundle.putString("product_id", productId);
        fragment.setArguments(bundle);
        ft.add(fragment, "FlattaffirmDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示pay界面上图片窗口.
   */
  public void showPayDialog(Activity context, String backgroundUrl, String leftIconUrl,
                            String closeIconUrl,
                            String goAwayUrl) {
    try {
      FragmentManager fm = context.getFragmentManager();
      Fragment fragment = fm.findFragmentByTag("OfhfinePayDialog");
      addTag("OfhfinePayDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new BannerDialog();
        com.qualeno.complicationssaying.ScoreRegistry.getInstance()
            .getBase();
        // The four URLs go in under bgurl, lIconUrl, closeIconUrl and go_away_url.
        // Bundle.putString accepts null, so a missing URL is stored as null rather than failing
        // here.
        Bundle bundle = new Bundle();
        bundle.putString("bgurl", backgroundUrl);
        bundle.putString("lIconUrl", leftIconUrl);
        bundle.putString("closeIconUrl", closeIconUrl);
        bundle.putString("go_away_url", goAwayUrl);
        fragment.setArguments(bundle);
        ft.add(fragment, "OfhfinePayDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 移除所有窗口
   */
  public void removeAllFragments(Context context) {
    try {
      Logger.logVerbose("ngkzgremoveAllFragment");
      // A Context that is not an Activity throws ClassCastException here. The catch logs it and
      // skips clearTags, so every tag stays recorded.
      FragmentManager fm = ((Activity) context).getFragmentManager();
      Iterator iterator = dialogTags.entrySet().iterator();
      // Each tag gets its own transaction. Tags whose fragment is already gone, or was never
      // added, are skipped. The map is not changed while it is iterated, because emptying it is
      // left to clearTags after the loop; that avoids a ConcurrentModificationException.
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        Fragment fragment = fm.findFragmentByTag((String) entry.getKey());
        if (fragment != null) {
          FragmentTransaction ft = fm.beginTransaction();
          ft.remove(fragment);
          // Allowing state loss, so a removal after the activity saved its state does not throw
          // and end the loop early.
          ft.commitAllowingStateLoss();
        }
      }
      // Reached only if the whole loop finished. A failure part-way leaves all tags in the map,
      // including those whose fragments were already removed.
      clearTags();
    } catch (Throwable e) {
      Logger.logError("ngkzgqecrnRemoveAllFragment" + e.toString());
    }
  }

  /**
   * 是否存在指定tag的窗口
   */
  public boolean hasDialog(Context context, String tag) {
    try {
      // Asks the fragment manager, not dialogTags. A fragment added under the tag by other code
      // counts, and a recorded tag whose add failed does not. Because commits are scheduled rather
      // than run at once, a check made right after a show call can still return false.
      FragmentManager fm = ((Activity) context).getFragmentManager();
      final Fragment f = fm.findFragmentByTag(tag);
      return f != null;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    // Reached only when the lookup throws, for example with a null context or one that is not an
    // Activity.
    return false;
  }

  /**
   * 显示过渡窗口.
   */
  public void showLoadingDialog() {
    try {
      // AppManager's activity is read once for this check and again inside the runnable. If it
      // changes in between, the dialog goes to the newer activity. If it became null, the inner
      // method's own catch absorbs the failure.
      if (AppManager.getInstance()
          .getActivity() != null) {
        AppManager.getInstance()
            .getActivity()
            .runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    // Called from the UI thread, runOnUiThread runs this at once; from any other
                    // thread it is posted to run later.
                    DialogManager.this
                        .showLoadingDialog(AppManager.getInstance()
                                .getActivity(), "");
                  }
                });
      }
    } catch (Throwable e) {
      Logger.logVerbose("ngkzgshowDialog :Throwable" + e.toString());
    }
  }

  /**
   * synchronized only covers posting the runnable. The removal itself runs later on the UI thread,
   * so this lock does not order it against showLoadingDialog.
   */
  public synchronized void dismissLoadingDialog() {
    try {
      if (AppManager.getInstance()
          .getActivity() != null) {
        AppManager.getInstance()
            .getActivity()
            .runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    // This already runs on the UI thread, so the runOnUiThread inside removeDialog
                    // runs its action at once instead of posting it again.
                    DialogManager.this
                        .removeDialog(
                            AppManager.getInstance()
                                .getActivity(),
                            "qecrnLoadingDialog");
                  }
                });
      }
    } catch (Throwable e) {
    }
  }

  /**
   * The field is not cleared after dismissing, so repeated calls dismiss the same view again.
   */
  public void dismissTipView() {
    if (tipView != null) {
      tipView.dismiss();
    }
  }

  /**
   * Shows the tip on whatever activity AppManager holds at this moment. A null activity is
   * passed through unchecked.
   */
  public void showTipView() {
    tipView = new TipView(AppManager.getInstance()
        .getActivity());
  }

  /**
   * show退款dialog
   */
  public void showRefundDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      com.qualeno.complicationssaying.SlotRegistry.getInstance()
          .buildNames();
      // Find-or-add under ngkzgRefundDialog, creating a RefundDialog when no fragment holds the
      // tag.
      Fragment fragment = fm.findFragmentByTag("ngkzgRefundDialog");
      com.qualeno.complicationssaying.ScoreRegistry.getInstance()
          .estimateFactor(new ArrayList(), 8947711);
      addTag("ngkzgRefundDialog");
      com.qualeno.complicationssaying.TokenRegistry.getInstance()
          .buildMapping(9143473L);
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new RefundDialog();
        SlotRegistry.getInstance()
            .buildNames();
        ft.add(fragment, "ngkzgRefundDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * show教程dialog
   */
  public void showGuideDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      com.qualeno.complicationssaying.QueueRegistry.getInstance()
          .computeStamp(new ArrayList(), 9359699, new HashMap());
      // Find-or-add under GuideDialog, where the tag and the class share the same name.
      Fragment fragment = fm.findFragmentByTag("GuideDialog");
      addTag("GuideDialog");
      FragmentTransaction ft = fm.beginTransaction();
      com.qualeno.complicationssaying.SlotRegistry.getInstance()
          .buildNames();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new GuideDialog();
        com.qualeno.complicationssaying.NameRegistry.getInstance()
            .computeCount(1059851.0, new ArrayList());
        ft.add(fragment, "GuideDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示绑定窗口.
   */
  public void showBindPlatformDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      // Find-or-add under ngkzgBindPlatformDialog, creating a BindAccountDialog when no fragment
      // holds the tag.
      Fragment fragment = fm.findFragmentByTag("ngkzgBindPlatformDialog");
      addTag("ngkzgBindPlatformDialog");
      FragmentTransaction ft = fm.beginTransaction();
      LabelRegistry.getInstance()
          .buildLookup(5883031.0, 9856593L, 333636L, 1076479L);
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new BindAccountDialog();
        OffsetRegistry.getInstance()
            .computeCount(new HashMap(), "schemedisappointed", 8.519436E06F,
                6253270);
        ft.add(fragment, "ngkzgBindPlatformDialog");
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示绑定手机号dialog
   */
  public void showBindPhoneCheckDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      com.qualeno.complicationssaying.QueueRegistry.getInstance()
          .getItems();
      // Uses its own tag, ngkzgBindPhoneCheckDialog, so it can sit beside the dialog from
      // showBindPhoneDialog instead of replacing it; this one creates a BindMobileDialog and
      // passes no phone or area code.
      Fragment fragment = fm.findFragmentByTag("ngkzgBindPhoneCheckDialog");
      addTag("ngkzgBindPhoneCheckDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new BindMobileDialog();
        ft.add(fragment, "ngkzgBindPhoneCheckDialog");
        ft.commitAllowingStateLoss();
        com.qualeno.complicationssaying.RatingRegistry.getInstance()
            .getSize();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示绑定提示dialog
   */
  public void showCheckBindPhoneTipDialog(Activity context) {
    try {
      FragmentManager fm = context.getFragmentManager();
      // Find-or-add under CheckBindPhoneTipDialog, creating an AccountBindDialog when no fragment
      // holds the tag.
      Fragment fragment = fm.findFragmentByTag("CheckBindPhoneTipDialog");
      addTag("CheckBindPhoneTipDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new AccountBindDialog();
        ft.add(fragment, "CheckBindPhoneTipDialog");
        com.qualeno.complicationssaying.SizeRegistry.getInstance()
            .computeStamp(7957328, 2107325.0F, 7014196L);
        ft.commitAllowingStateLoss();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示过渡窗口.
   */
  public void showLoadingDialog(Context context, String message) {
    try {
      // The context must be an Activity. Any other Context fails this cast, and the catch swallows
      // the error without recording the tag.
      FragmentManager fm = ((Activity) context).getFragmentManager();
      Fragment fragment = fm.findFragmentByTag("qecrnLoadingDialog");
      addTag("qecrnLoadingDialog");
      FragmentTransaction ft = fm.beginTransaction();
      if (fragment != null) {
        // A second call with a different message keeps the old dialog and its old arguments.
        ft.show(fragment);
        ft.commitAllowingStateLoss();
      } else {
        fragment = new LoadingDialog();
        QueueRegistry.getInstance()
            .computeStamp(new ArrayList(), 9359699, new HashMap());
        Bundle bundle = new Bundle();
        RatingRegistry.getInstance()
            .getSize();
        // Arguments are only set on creation, so the message is applied only the first time,
        // while no fragment holds the tag.
        bundle.putString("msg", message);
        fragment.setArguments(bundle);
        WindowRegistry.getInstance()
            .buildLabel(5708089L, 9228574.0, new ArrayList(),
                1237334.0F);
        ft.add(fragment, "qecrnLoadingDialog");
        ft.commitAllowingStateLoss();
        ScoreRegistry.getInstance()
            .getScale(new ArrayList());
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * The context passed in supplies the fragment manager, but the runnable is posted through
   * AppManager's activity; the two can differ. If AppManager holds no activity, nothing is removed
   * and the tag stays in dialogTags.
   */
  public void removeDialog(final Context context, final String tag) {
    try {
      if (AppManager.getInstance()
          .getActivity() != null) {
        AppManager.getInstance()
            .getActivity()
            .runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // The tag leaves dialogTags before the lookup, so it is dropped even when no
                // fragment holds it.
                DialogManager.removeTagOf(DialogManager.this, tag);
                // The cast runs inside the runnable, outside this method's try block, so a context
                // that is not an Activity throws on the UI thread instead of being caught here.
                FragmentManager fm = ((Activity) context).getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment = fm.findFragmentByTag(tag);
                if (fragment != null) {
                  ft.remove(fragment);
                  com.qualeno.complicationssaying.SizeRegistry.getInstance()
                      .getCount(new ArrayList(), 1399430);
                  // Allowing state loss, so a removal after the activity saved its state does not
                  // throw inside the runnable, outside this method's try block.
                  ft.commitAllowingStateLoss();
                }
              }
            });
      }
    } catch (Throwable e) {
    }
  }
}
