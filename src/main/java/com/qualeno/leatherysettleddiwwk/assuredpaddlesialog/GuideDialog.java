/*
 * Shows a payment guide image together with a confirm image, taking both from the guide in
 * AppManager's pay info. Tapping the confirm image always dismisses the dialog. It then opens the
 * guide's link URL, but only when the pay info, the guide and the link all exist.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.IntentUtils;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ImageLoader;

public class GuideDialog extends BaseDialog implements View.OnClickListener {

    private ImageView guideImageView;
    private ImageView confirmImageView;


    @Override
    public String getLayoutName() {
        return "complainoutlivelog";
    }

    @Override
    public void initViews(View contentView) {
        guideImageView = contentView.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_guide_url_iv"));
        confirmImageView = contentView.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_make_sure_iv"));
        // The listener is attached before the early return, so the confirm image still dismisses
        // the dialog when no guide data exists.
        confirmImageView.setOnClickListener(this);
        if (AppManager.getInstance().getPayInfo() == null || AppManager.getInstance().getPayInfo().getGuide() == null) {
            return;
        }
        // Each image loads only when its URL is non-empty; otherwise the view keeps its layout
        // image.
        if (!TextUtils.isEmpty(AppManager.getInstance().getPayInfo().getGuide().getImageUrl())) {
            ImageLoader.showImage(activity, AppManager.getInstance().getPayInfo().getGuide().getImageUrl(), guideImageView);
        }
        if (!TextUtils.isEmpty(AppManager.getInstance().getPayInfo().getGuide().getConfirmImageUrl())) {
            ImageLoader.showImage(activity, AppManager.getInstance().getPayInfo().getGuide().getConfirmImageUrl(), confirmImageView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == confirmImageView) {
            // The dialog is dismissed before the link checks, so it closes even when there is no
            // link to open.
            dismiss();
            if (AppManager.getInstance().getPayInfo() == null || AppManager.getInstance().getPayInfo().getGuide() == null
                    || TextUtils.isEmpty(AppManager.getInstance().getPayInfo().getGuide().getLinkUrl())) {
                return;
            }
            IntentUtils.openUrl(activity, AppManager.getInstance().getPayInfo().getGuide().getLinkUrl());
        }
    }
}
