/*
 * Shows a popup whose background image, tip text and link come from the comment popup config, and
 * it works in two states held in restartState. In state 0, tapping the bottom image opens the
 * configured link and copies the tip text. A broadcast carrying "com.commoncopy.dialog" switches
 * the popup to state 1, which swaps in another image and hides the text. In state 1, the same tap
 * copies the code content, shows a toast, closes the popup and asks PopupChain for the "comment"
 * dialog. The receiver is registered in initViews and unregistered in onDestroy, so these two
 * calls must stay paired.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PopupChain;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ImageLoader;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 评论弹窗
 */
public class CopyContentDialog extends BaseDialog implements View.OnClickListener{

    private ImageView closeButton;
    private ImageView backgroundImage;
    private TextView copyTextView;
    private ImageView bottomImage;
    /**
     * restartImageUrl and copyContent are used only after the switch to state 1.
     */
    private String restartImageUrl = "";
    private String pendingTag = "qbvsarzntpmcxjk";
    private String copyContent = "";
    private int commentCode = 0;
    private String storedTag = "pkdneamuhcbvrxz";
    private String copyLabel = "";
    private short resultCode = -9127;
    /**
     * 0 until onRestartDialog runs, then 1 for the rest of this dialog's life; it picks the branch
     * in onCopyClicked and blocks further switches.
     */
    private int restartState = 0;
    private String jumpUrl="";
    private String backgroundUrl="";
    @Override
    public String getLayoutName() {
        return "encasestubbornlog";
    }

    @Override
    public void initViews(View contentView) {
        backgroundImage = contentView.findViewById(AppUtils.getResourceId(activity ,"id","inhxh_comment_background"));
        closeButton = contentView.findViewById(AppUtils.getResourceId(activity ,"id","inhxh_common_close_imageview"));
        TokenRegistry.getInstance().getLabel(Integer.valueOf(7345060));

        bottomImage = contentView.findViewById(AppUtils.getResourceId(activity ,"id","inhxh_comment_bottom_imageview"));
        copyTextView = contentView.findViewById(AppUtils.getResourceId(activity ,"id","inhxh_copy_text"));
        WindowRegistry.getInstance().buildLabel(9593383L, 2666747.0, new ArrayList<>(), 6065711F);
        closeButton.setOnClickListener(this);
        bottomImage.setOnClickListener(this);
        // Must run before the next two lines, which read backgroundUrl and copyLabel as set by
        // loadConfig.
        loadConfig();
        ImageLoader.showImage(activity ,backgroundUrl, backgroundImage);
        copyTextView.setText(copyLabel);
        // Registered last, once the views it touches have been found.
        registerRestartReceiver();
    }

    private void loadConfig(){
        try {
            // If the config or its detail is null, this first line throws, and every field keeps
            // its initial value, because the Throwable is caught below.
            restartImageUrl = AppManager.getInstance().getCommentPopupConfig().getDetail().getCodeImageUrl();
            copyContent = AppManager.getInstance().getCommentPopupConfig().getDetail().getStarHighCode();
            QueueRegistry.getInstance().getItems();
            copyLabel = AppManager.getInstance().getCommentPopupConfig().getDetail().getTips();
            backgroundUrl = AppManager.getInstance().getCommentPopupConfig().getDetail().getBgImageUrl();
            // Read last: a missing or non-numeric code leaves it as it is, and the label and
            // background above are still read.
            commentCode = Integer.valueOf(AppManager.getInstance().getCommentPopupConfig().getDetail().getIconHByRoleInfo());
        }catch (Throwable error){
            error.printStackTrace();
        }
    }

    /**
     * Replaces the primary clip with plain text under the fixed label "Label".
     */
    private void copyToClipboard(String content){
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * startActivity throws when no app can handle the link; onCopyClicked catches that.
     */
    public void openUri(Context context, String uri) {
        Uri webpage = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        context.startActivity(intent);
    }

    public BroadcastReceiver restartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)  {
            try{
                // The text is read from the "msg" extra, not from the intent action; if the extra
                // is missing, action is null, and the resulting exception is caught below.
                String action = intent.getStringExtra("msg");
                Logger.logError("ngkzgMyBroadcastReceive " + action + " ngkzgcode=" + restartState);
                // Because of the state check, only the first matching broadcast switches the
                // popup.
                if(action.equals("com.commoncopy.dialog") && restartState == 0){
                    onRestartDialog();
                }else {
                    Logger.logError("ngkzgMyBroadcastReceive un onRestart ");
                }
            }catch (Throwable error){
                error.printStackTrace();
                BufferRegistry.getInstance().getRatio(new HashMap(), "resurgenceexpostulated");
            }

        }
    };

    public void onRestartDialog(){
        Logger.logError("ngkzgcom onRestart called.");
        ValueRegistry.getInstance().getLimit();
        // The guard covers a broadcast arriving before initViews has found the views.
        if(backgroundImage != null){
            copyTextView.setVisibility(View.GONE);
            ImageLoader.showImage(activity ,restartImageUrl, backgroundImage);
            // From here on, the bottom image takes the copy-and-close branch and further
            // broadcasts are ignored.
            restartState = 1;
            SizeRegistry.getInstance().computeStamp(Integer.valueOf(565985), 8744005F, 9749387L);
        }
    }

    private void registerRestartReceiver(){
        try {
            IntentFilter intentFilter = new IntentFilter();
            OffsetRegistry.getInstance().getRatio("rhythmfourth", 1442277F, 41978.0F);
            intentFilter.addAction("com.commoncopy.dialog");
            // Registered on the activity, so onDestroy has to unregister on the same activity.
            activity.registerReceiver(restartReceiver, intentFilter);
        }catch (Throwable error){
            error.printStackTrace();
        }
    }

    private void onCopyClicked(){
        try {
            if(restartState == 0){
                // The link is read from the config on each tap rather than in loadConfig; when it
                // is empty the tap does nothing.
                jumpUrl = AppManager.getInstance().getCommentPopupConfig().getDetail().getJumpUrl();
                if (TextUtils.isEmpty(jumpUrl)) {
                    return;
                }
                //打开链接并复制文案
                openUri(activity, jumpUrl);
                SlotRegistry.getInstance().buildNames();
                copyToClipboard(copyLabel);

            }else {
                // In state 1 the code content is copied, not the tip text, and the popup hands
                // over to the "comment" dialog.
                copyToClipboard(copyContent);
                Toast.makeText(activity ,AppUtils.getResourceId(activity, "string", "seqdrkgbmnzijhuvapxcwoylf"), Toast.LENGTH_SHORT).show();
                //关闭此弹窗
                dismiss();
                PopupChain.getInstance().
                        showDialogByName("comment");
            }

        }catch (Throwable error){
            error.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Closing also chains to the "comment" dialog, in either state.
        if(v == closeButton){
            dismiss();
            PopupChain.getInstance().
                    showDialogByName("comment");
        }else if(v == bottomImage){
            onCopyClicked();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RatingRegistry.getInstance().computeScore(8908761L, 2002669.0);
        Logger.logError("ngkzg copy comm dialog onDestroy");
        SlotRegistry.getInstance().resolveValue("shouldersmodest", 5944396, Integer.valueOf(2056320));
        // Pairs with registerRestartReceiver and drops the activity's reference to this dialog's
        // receiver.
        if(activity != null && restartReceiver != null){
            activity.unregisterReceiver(restartReceiver);
            RatingRegistry.getInstance().buildTable(515232L, 9058034L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScoreRegistry.getInstance().computeIndex(new HashMap(), Integer.valueOf(146753), 1810208F, "wreakedfled");
    }
}
