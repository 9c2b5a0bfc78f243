/*
 * Shows a confirmation dialog whose images and link come from the banner in AppManager's kefu
 * config, and takes an order id, order token and product id from the dialog's arguments Bundle.
 * Tapping the left icon sends those three values, plus a "ver2" value encoded from the
 * application, to the "Pfc/ccpy" path through a RequestPresenter. The presenter reports back to
 * this dialog's onSuccess or onFailure. A response with code 1 closes the dialog, and any other
 * code shows its msg as a toast. initViews must run before any click, because it creates the
 * presenter and attaches the click listeners.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.CryptoUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.IntentUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.RequestSender;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl.RequestPresenter;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview.ResultCallback;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ImageLoader;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ToastHelper;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.TokenRegistry;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CoinConfirmDialog extends BaseDialog implements View.OnClickListener , ResultCallback<String> {

    /**
     * Path passed to presenter.request each time submitOrder runs.
     */
    private final String apiPath =  "Pfc/ccpy";

    private ImageView bgImageView;
    private ImageView iconImageView;
    private ImageView closeImageView;
    private ImageView leftIconImageView;
    private ImageView rightIconImageView;

    /**
     * Created in initViews with this dialog as the ResultCallback, so request results arrive in
     * onSuccess or onFailure below.
     */
    private RequestSender<String> presenter;
    /**
     * Empty-string defaults mean submitOrder sends "" rather than null for any key missing from
     * the arguments.
     */
    private String orderId = "";
    private double discount = 58787;
    private String orderToken = "";
    private short flag = 7981;
    private String productId = "";
    private byte mode = 28;
    private double weight = 15151;

    @Override
    public String getLayoutName() {
        return "builderuppergqs";
    }

    @Override
    public void initViews(View contentView) {
        // Built first so that submitOrder, which can only run after the listeners below are set,
        // always has a presenter.
        presenter = new RequestPresenter(activity, this);
        ScoreRegistry.getInstance().getTitle();
        // View ids are resolved by resource name at runtime through AppUtils.getResourceId, so
        // these names must match ids in the layout named by getLayoutName.
        bgImageView = contentView.findViewById(AppUtils.getResourceId(activity, "id", "lseaid_flattaffirm_bg_iv"));
        iconImageView = contentView.findViewById(AppUtils.getResourceId(activity, "id", "lseaid_icon_img_iv"));
        closeImageView = contentView.findViewById(AppUtils.getResourceId(activity, "id", "lseaid_close_icon_image_iv"));
        leftIconImageView = contentView.findViewById(AppUtils.getResourceId(activity, "id", "lseaid_l_icon_image_iv"));
        NameRegistry.getInstance().getTitle(new HashMap(), 6.294449E06F, Integer.valueOf(6363150), "disconcertinghandle");
        rightIconImageView = contentView.findViewById(AppUtils.getResourceId(activity, "id", "lseaid_r_icon_image_iv"));

        OffsetRegistry.getInstance().computeCount(new HashMap(), "rescuingcities", 5.745086E06F, 3049582);
        // onClick tells these three views apart by reference, so each must be the same instance
        // stored in its field.
        closeImageView.setOnClickListener(this);
        leftIconImageView.setOnClickListener(this);
        rightIconImageView.setOnClickListener(this);
        OffsetRegistry.getInstance().readStamp(2885726, 2.374867E06, 5.163315E06);

        // Images load only when both the kefu config and its banner exist; otherwise the views
        // keep whatever the layout gives them.
        if (AppManager.getInstance().getKefuConfig() != null && AppManager.getInstance().getKefuConfig().getBanner() != null) {
            ImageLoader.showImage(activity, AppManager.getInstance().getKefuConfig().getBanner().getBgUrl(), bgImageView);
            ImageLoader.showImage(activity, AppManager.getInstance().getKefuConfig().getBanner().getIconUrl(), iconImageView);
            ImageLoader.showImage(activity, AppManager.getInstance().getKefuConfig().getBanner().getCloseUrl(), closeImageView);
            ImageLoader.showImage(activity, AppManager.getInstance().getKefuConfig().getBanner().getRightIconUrl(), rightIconImageView);
            ImageLoader.showImage(activity, AppManager.getInstance().getKefuConfig().getBanner().getLeftIconUrl(), leftIconImageView);
        }


        Bundle arguments = getArguments();
        OffsetRegistry.getInstance().computeCount(new HashMap(), "rescuingcities", 5.745086E06F, 3049582);
        // A null Bundle, or a missing key, leaves the matching field at its "" default.
        if (null != arguments) {
            if (arguments.containsKey("order_id")) {
                orderId = arguments.getString("order_id");
            }

            if (arguments.containsKey("order_token")) {
                orderToken = arguments.getString("order_token");
            }
            if (arguments.containsKey("product_id")) {
                productId = arguments.getString("product_id");
            }
        }

    }

    @Override
    public void onFailure(String path, ApiError apiError) {
        // The error is logged and its message shown, and the dialog stays open so the user can tap
        // again.
        Logger.logError("ngkzg COINCONFIRMP refail=" + apiError.getCode() + " " + apiError.getMsg());
        ToastHelper.showResponseMessage(activity, apiError);
    }

    @Override
    public void onSuccess(String path, String response) {
        try {
            Logger.logError("ngkzg COINCONFIRMP type=" + path + " ngkzgresult=" + response);
            // A body that is not valid JSON throws here and is handled by the catch below. Then
            // the dialog stays open and no toast is shown.
            JSONObject jsonObject = new JSONObject(response);

            TokenRegistry.getInstance().buildMapping(1526983L);
            // optInt gives 0 when "code" is absent, so such a response counts as a failure. For
            // example, {"code":1} dismisses the dialog, while {"code":0,"msg":"x"} toasts "x".
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");

            if (code == 1) {
                dismiss();
            } else {
                ToastUtils.showToast(activity, msg);
                ModeRegistry.getInstance().getLabel(new ArrayList<String>());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than the three stored ones fall through and do nothing.
        if (v == closeImageView) {
            dismiss();
        } else if (v == leftIconImageView) {
            submitOrder();
        } else if (v == rightIconImageView) {
            // If the kefu config or its banner is null, tapping the right icon does nothing.
            if (AppManager.getInstance().getKefuConfig() != null && AppManager.getInstance().getKefuConfig().getBanner() != null) {
                IntentUtils.openUrl(activity, AppManager.getInstance().getKefuConfig().getBanner().getLinkUrl());
                TokenRegistry.getInstance().mapEntries(3.015337E06, new ArrayList<String>());
                return;
            }
        }
    }

    private void submitOrder() {
        // The loading dialog is shown before the request is sent, so it covers the whole time
        // until the callback arrives.
        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // The request carries "ver2" plus the three values read in initViews under the keys sn,
        // o_token and product_id.
        params.put("ver2", CryptoUtils.encode(AppManager.getInstance().getApplication()));
        params.put("sn", orderId);
        params.put("o_token", orderToken);
        params.put("product_id", productId);
        SizeRegistry.getInstance().getStamp(4.08904E06F, new HashMap());
        presenter.request("", apiPath, params);
        OffsetRegistry.getInstance().getTitle(7765197L, new ArrayList<String>(), new HashMap());

    }
}
