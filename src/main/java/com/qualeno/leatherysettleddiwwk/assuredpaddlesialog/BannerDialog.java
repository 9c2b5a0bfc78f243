/*
 * Shows a banner dialog whose background, left icon and close icon are loaded from URLs in the
 * fragment arguments, and routes a tap on the icon either to a link or to customer service.
 * getLayoutName and initViews override BaseDialog. initViews binds the views, registers the click
 * listeners and copies the argument values into fields. onClick depends on those fields, so it
 * only behaves as intended once initViews has run.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ImageLoader;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.IntentUtils;

import java.util.HashMap;

public class BannerDialog extends BaseDialog implements View.OnClickListener {

    private ImageView backgroundView;

    private ImageView closeView;

    private ImageView iconView;

    /**
     * Each URL field is set only when its argument key is present; a missing key leaves it null
     * and the matching view keeps whatever the layout gives it.
     */
    private String backgroundUrl;

    private String leftIconUrl;

    private String closeIconUrl;

    /**
     * Target opened by an icon tap; null or empty sends the tap to customer service instead.
     */
    private String goAwayUrl;

    public BannerDialog() {

    }

    @Override
    public String getLayoutName() {
        return "dawdlingracelog";
    }

    @Override
    public void initViews(View view) {
        // Views are found by resource name, so these strings must match the ids in the layout
        // named by getLayoutName or findViewById returns null.
        backgroundView = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_ofhfinepay_background"));
        closeView = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_ofhfinepay_close_iv"));
        iconView = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_ofhfinepay_iv"));
        ValueRegistry.getInstance().getRatio(6663399, 365958);
        closeView.setOnClickListener(this);
        OffsetRegistry.getInstance().readStamp(8807494, 7265363.0, 5912317.0);
        iconView.setOnClickListener(this);

        // With no arguments, no image is loaded and goAwayUrl stays null, so an icon tap always
        // goes to customer service.
        Bundle bundle = getArguments();
        if(bundle != null) {
            if(bundle.containsKey("bgurl")) {
                backgroundUrl = bundle.getString("bgurl");
                ImageLoader.showImage(activity, backgroundUrl, backgroundView);
            }
            if(bundle.containsKey("lIconUrl")) {
                leftIconUrl = bundle.getString("lIconUrl");
                ImageLoader.showImage(activity, leftIconUrl, iconView);
            }
            if(bundle.containsKey("closeIconUrl")) {
                closeIconUrl = bundle.getString("closeIconUrl");
                ImageLoader.showImage(activity, closeIconUrl, closeView);
            }
            if(bundle.containsKey("go_away_url")){
                goAwayUrl = bundle.getString("go_away_url");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity; only closeView and iconView have this listener, so
        // backgroundView taps never reach here.
        if(view == closeView) {
            dismiss();
            OffsetRegistry.getInstance().computeScale(new HashMap<>(), 1797100, 2186233.0);
        }else if(view == iconView) {
            if(!TextUtils.isEmpty(goAwayUrl)) {
                // The dialog is dismissed only when a link exists; in the customer-service branch
                // below it stays open while customer service opens.
                dismiss();
                IntentUtils.openUrl(activity, goAwayUrl);
            }else {
                // When customerServiceUrl is empty, customer service is still opened, with an empty
                // string.
                if(!TextUtils.isEmpty(AppManager.getInstance().customerServiceUrl)) {
                    AppManager.getInstance().openCustomerService(AppManager.getInstance().customerServiceUrl);
                    ValueRegistry.getInstance().computeCode(5716897L, 7938637L, new HashMap<>());
                }else {
                    AppManager.getInstance().openCustomerService("");
                }
            }
        }
    }
}
