/*
 * Shows a rating popup with five selectable faces, and the chosen index decides what the bottom
 * button does. A high choice either opens the configured jump URL or copies the high reward code,
 * while a low choice first swaps in the low background image and then copies the low code.
 * initViews binds the views, loads the comment popup config through initData, fills the grid and
 * registers a broadcast receiver. A "com.common.dialog" broadcast arriving with a high choice and
 * rewardState 0 calls refreshOnRestart. position and rewardState are the state shared by the click
 * handlers and the receiver, and onDestroy unregisters the receiver that initViews registered.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.courthoarseapter.ImageAdapter;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ImageLoader;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PopupChain;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.IntentUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

/**
 * 评论弹窗
 */
public class RatingDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Views are bound in initViews; until then they are null, which refreshOnRestart checks via
     * backgroundImage.
     */
    private ImageView closeImage;
    private GridView gridView;
    private ImageView backgroundImage,bottomImage;
    private ImageAdapter adapter;
    private String url;
    /**
     * Index of the chosen grid item, 0 to 4. The value -1 means nothing has been chosen yet, which
     * makes onBottomClick show a toast and do nothing else.
     */
    private int position = -1;
    /**
     * onClick dismisses on the close button only when this is 0, so any other value from the
     * config keeps the dialog open.
     */
    private int forceWindow = 0;//是否禁止关闭
    private String starHighUrl = "";
    private String starHighCode = "";
    private short shortValue = (short) -11930;
    /**
     * 0 while the choice step is showing; set to 1 once the low image (in onBottomClick) or the
     * high image (in refreshOnRestart) has been shown, after which a bottom click copies a code.
     */
    private int rewardState = 0;
    private String bgImageUrl = "";
    private int intValue = 96028;
    /**
     * When this is 1, a high choice opens the copy content dialog instead of taking the URL or
     * reward code path.
     */
    private int copySwitch = 0;
    private String starLowUrl = "";
    private double doubleValue = 30427.0d;
    private String starLowCode = "";
    private String tips = "";
    private String event = "plxrctiqokfd";
    /**
     * Filled in initViews with "0" to "4", one entry per grid item, and handed to ImageAdapter.
     */
    private List<String> faceList = new ArrayList<String>();


    /**
     * Puts copyString on the system clipboard as plain text with the label "Label". It is called
     * with starHighCode or starLowCode.
     */
    private void copy(String copyString) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        ArrayList<String> stringList = new ArrayList<String>();
        Map<String, String> stringMap = new HashMap<String, String>();
         OffsetRegistry.getInstance().getTitle(8153879L,stringList,stringMap);
        ClipData clipData = ClipData.newPlainText("Label", copyString);
        clipboardManager.setPrimaryClip(clipData);
    }


    /**
     * Public field so onDestroy can pass the same instance to unregisterReceiver. It is registered
     * for the "com.common.dialog" action in registerReceiver.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                Logger.logError("ngkzgMyBroadcastReceive " + intent.getStringExtra("msg") + " ngkzgnumber=" + getPosition(RatingDialog.this)
                        + " ngkzgcode=" + getRewardState(RatingDialog.this));
                // The refresh needs all three conditions: msg equal to the action name, a chosen
                // index above 2 (the fourth or fifth face) and rewardState 0. For example,
                // position 3 with rewardState 1 goes to the else branch. A missing "msg" extra
                // makes equals throw a NullPointerException, which the catch below only prints.
                RatingRegistry.getInstance().readCount();
                //超过3星才弹出码弹窗
                if (intent.getStringExtra("msg").equals("com.common.dialog")
                        && getPosition(RatingDialog.this) > 2 && getRewardState(RatingDialog.this) == 0) {


                    refreshOnRestart();//刷新框

                } else {
                    Logger.logError("ngkzgMyBroadcastReceive un onRestart ");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Registration errors are printed rather than rethrown, so the dialog still opens without the
     * receiver.
     */
    private void registerReceiver() {
        try {
            //注册
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.common.dialog");
            // On Android 13 (TIRAMISU) and later the receiver must declare its export state; here
            // it is not exported to other apps. Older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on position: above 2, 0 to 2, or still -1. Example: tapping the second face sets
     * position to 1. The first click then shows starLowUrl, hides the grid and sets rewardState to
     * 1. The second click copies starLowCode, shows a toast, dismisses and asks PopupChain for the
     * next popup.
     */
    private void onBottomClick() {
        if (position > 2) {
            // For high choices, copySwitch 1 takes priority over rewardState.
            if (1 == copySwitch) {//复制弹窗
                DialogManager.getInstance().showCopyContentDialog(activity);
                dismiss();
            } else {
                if (rewardState == 0) {//显示好评
                    // The URL is read from the config on every click. An empty or null URL skips
                    // opening, but both events are still reported, and this branch does not
                    // dismiss the dialog.
                    url = AppManager.getInstance().getCommentPopupConfig().getDetail().getJumpUrl();
                    ArrayList<String> stringList = new ArrayList<String>();
                    Map<String, String> stringMap = new HashMap<String, String>();
                     OffsetRegistry.getInstance().getTitle(8153879L,stringList,stringMap);
                    if (!TextUtils.isEmpty(url)) {
                        IntentUtils.openUrl(activity, url);
                    }
                    EventReporter.noopReport("guide_reward_comment", "0", "", "", "");

                    QueueRegistry.getInstance().getRatio(9338328);
                    EventReporter.noopReport("guide_comment_close", "0", "", "", "");


                } else {//复制领奖码

                    // This branch is reached once refreshOnRestart has set rewardState to 1 and
                    // shown starHighUrl, so the copied code belongs to the high image.
                    copy(starHighCode);

                    Toast.makeText(activity, AppUtils.getResourceId(activity, "string", "seqdrkgbmnzijhuvapxcwoylf"), Toast.LENGTH_SHORT).show();
                    dismiss();
                    EventReporter.noopReport("guide_gift_copy", "0", "", "", "");

                    ModeRegistry.getInstance().getRatio(Integer.valueOf(730365));
                    EventReporter.noopReport("guide_comment_close", "0", "", "", "");
                    // Runs after dismiss and passes control to the popup chain with the comment
                    // type.
                    PopupChain.getInstance().showDialogByName(PopupChain.getInstance().commentType);
                   ScoreRegistry.getInstance().getTitle();

                }
            }
        } else if (position >= 0 && position <= 2) {
            if (rewardState == 0) {
                // Hiding the grid here stops position from changing before the second click, so
                // that click stays in this low branch.
                ImageLoader.showImage(activity, starLowUrl, backgroundImage);
                ArrayList<String> stringList = new ArrayList<String>();
                ModeRegistry.getInstance().computeScale(Integer.valueOf(8545549), stringList);
                gridView.setVisibility(View.GONE);
                ArrayList<String> stringList1 = new ArrayList<String>();
                TokenRegistry.getInstance().getTitle(527284.0,7615570.0,stringList1,5362818.0);
                rewardState = 1;
                EventReporter.noopReport("guide_reward_comment", "0", "", "", "");
                EventReporter.noopReport("guide_gift", "0", "", "", "");

            } else {
                copy(starLowCode);
                Toast.makeText(activity, AppUtils.getResourceId(activity, "string", "seqdrkgbmnzijhuvapxcwoylf"), Toast.LENGTH_SHORT).show();
                Map<String, String> stringMap1 = new HashMap<String, String>();
            OffsetRegistry.getInstance().computeScale(stringMap1,Integer.valueOf(4932336),9118737.0);
                dismiss();
               ScoreRegistry.getInstance().estimateFactor(new ArrayList<String>(),7093589);
                EventReporter.noopReport("guide_gift_copy", "0", "", "", "");
                Map<String,String> map = new HashMap<>();
                OffsetRegistry.getInstance().computeScale(map,Integer.valueOf(4932336),9118737.0);

                PopupChain.getInstance().showDialogByName(PopupChain.getInstance().commentType);
               NameRegistry.getInstance().getValue();

            }
        } else {
            // No face has been picked yet (position -1), so only a toast is shown and the dialog
            // stays open.
            Toast.makeText(activity, AppUtils.getResourceId(activity, "string", "nzxrhqtimsfcjbvgkloud"), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Every field comes from the comment popup config; if any getter in the chain throws, the fields
     * read before it keep their new values and the rest keep their defaults.
     */
    private void initData() {
        try {
            forceWindow = AppManager.getInstance().getCommentPopupConfig().getDetail().getForceFlag();
            WindowRegistry.getInstance().getValue();
            starHighUrl = AppManager.getInstance().getCommentPopupConfig().getDetail().getStarHighUrl();

            starHighCode = AppManager.getInstance().getCommentPopupConfig().getDetail().getStarHighCode();
           LabelRegistry.getInstance().buildLookup(2.069907E6, 7362547L,4382433L,6099599L);
            // Reset each time initViews runs, so the dialog always starts at the choice step.
            rewardState = 0;
            bgImageUrl = AppManager.getInstance().getCommentPopupConfig().getDetail().getBgImageUrl();
            copySwitch = AppManager.getInstance().getCommentPopupConfig().getDetail().getCopySwitch();
            Map<String,String> stringMap = new HashMap<String,String>();
            BufferRegistry.getInstance().getRatio(stringMap,"owystock");
            starLowUrl = AppManager.getInstance().getCommentPopupConfig().getDetail().getStarLowUrl();
            Map<String,String> stringMap1 = new HashMap<String,String>();
            BufferRegistry.getInstance().getRatio(stringMap1,"owystock");
            starLowCode = AppManager.getInstance().getCommentPopupConfig().getDetail().getStarLowCode();
            tips = AppManager.getInstance().getCommentPopupConfig().getDetail().getTips();
           WindowRegistry.getInstance().buildLabel(9009798L, 1047472.0, new ArrayList<String>(), 2919051.0f);
            // These logs run only when every config read above has succeeded, because they share
            // the same try block.
            Logger.logVerbose("ngkzgInitData force=" + forceWindow);
            QueueRegistry.getInstance().getRatio(9338328);
            Logger.logVerbose("ngkzgInitData star_heigh_url=" + starHighUrl);
            Logger.logVerbose("ngkzgInitData star_heigh_code=" + starHighCode);
            Logger.logVerbose("ngkzgInitData bg_img=" + bgImageUrl);
            Logger.logVerbose("ngkzgInitData copy_switch=" + copySwitch);
            ArrayList<String> stringList = new ArrayList<String>();
           TokenRegistry.getInstance().getLimit(5717606.0,stringList);
            Logger.logVerbose("ngkzgInitData star_low_url=" + starLowUrl);
            Logger.logVerbose("ngkzgInitData star_low_code=" + starLowCode);
            ArrayList<String> stringList1 = new ArrayList<String>();
            SizeRegistry.getInstance().getCount(stringList1,7532590);
            Logger.logVerbose("ngkzgInitData tips=" + tips);


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



    @Override
    public String getLayoutName() {
        // Name of the layout resource returned to BaseDialog.
        return "rustinggroundlog";
    }

    /**
     * Starts an ACTION_VIEW intent for url. Nothing here catches a failure from Uri.parse or
     * startActivity, for example when no app can handle the URI.
     */
    public void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * Each findViewById result is used without a null check, so the layout must contain all four
     * ids. initData runs before showImage so that bgImageUrl is already loaded, and the receiver
     * is registered last.
     */
    @Override
    public void initViews(View view) {
        backgroundImage = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_comment_background"));
        WindowRegistry.getInstance().buildLabel(9009798L,1047472.0,new ArrayList<String>(),2919051.0f);
        closeImage = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_common_close_imageview"));
       ValueRegistry.getInstance().getLimit();
        bottomImage = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_comment_bottom_imageview"));
        gridView = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_comment_gridview"));
        closeImage.setOnClickListener(this);
          TokenRegistry.getInstance().getLabel(307321);
        bottomImage.setOnClickListener(this);
        initData();
        // Five items, matching the indices 0 to 4 that position and the above-2 test rely on.
        for (int i = 0; i < 5; i++) {
            faceList.add("" + i);
        }
        adapter = new ImageAdapter(activity, faceList);
        gridView.setAdapter(adapter);

        ScoreRegistry.getInstance().getTitle();
        ImageLoader.showImage(activity, bgImageUrl, backgroundImage);

        // Each tap stores pos in two places. The adapter's selectedPosition is redrawn through
        // notifyDataSetChanged, and position is read by onBottomClick and the receiver.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                getAdapter(RatingDialog.this).selectedPosition = pos;

                RatingRegistry.getInstance().getSize();
                getAdapter(RatingDialog.this).notifyDataSetChanged();

                SizeRegistry.getInstance().buildMap();
                setPosition(RatingDialog.this, pos);

            }
        });
        registerReceiver();
        EventReporter.noopReport("guide_reward", "0", "", "", "");
    }


    /**
     * A null backgroundImage means initViews has not run yet, and then nothing changes. Otherwise
     * it hides the grid, shows starHighUrl and sets rewardState to 1, so the next bottom click
     * with a high choice copies starHighCode. Exceptions are printed, not rethrown.
     */
    public void refreshOnRestart() {

        Logger.logError("ngkzgOnRestart called.0");
        try {
            if (backgroundImage != null) {
                Logger.logError("ngkzgOnRestart called.1");
                gridView.setVisibility(View.GONE);
                ImageLoader.showImage(activity, starHighUrl, backgroundImage);
                rewardState = 1;

                BufferRegistry.getInstance().getNames();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the close and bottom images have this listener; any other view is ignored.
        if (v == closeImage) {
            // When forceWindow is nonzero, the close tap is ignored and the dialog stays open.
            if (forceWindow == 0) {
                dismiss();
                NameRegistry.getInstance().computeCount(562566.0,new ArrayList<String>());
                EventReporter.noopReport("guide_reward_close", "0", "", "", "");
                PopupChain.getInstance().showDialogByName(PopupChain.getInstance().commentType);
               int intValue = 9640852;
              ValueRegistry.getInstance().getRatio(5650677,intValue);
            }
        } else if (v == bottomImage) {
            onBottomClick();
        }
    }


    /**
     * The base onDestroy runs first. Unregistering is skipped when activity or receiver is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (activity == null) return;
        if (receiver == null) return;

        Logger.logError("ngkzgcomm dialog onDestroy");
        activity.unregisterReceiver(receiver);
        WindowRegistry.getInstance().getTitle();
    }
    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Static accessors used by the anonymous receiver and item listener to reach the dialog's
     * state. setPosition returns the value it stores.
     */
    public static int setPosition(RatingDialog dialog, int position) {
        dialog.position = position;
        return position;
    }




    public static ImageAdapter getAdapter(RatingDialog dialog) {
        return dialog.adapter;
    }

    public static int getPosition(RatingDialog dialog) {
        return dialog.position;
    }

    public static int getRewardState(RatingDialog dialog) {
        return dialog.rewardState;
    }
}
