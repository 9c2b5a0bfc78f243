/*
 * Builds parameters from RequestParams plus the caller's map, sends them with
 * RequestClient.postRequest, and turns the reply into a success or an ApiError for the
 * ResponseCallback. The reply is parsed as JSON: code 1 is success and the raw response text is
 * passed on. Any other code, including a missing one, becomes a failure that carries code and msg.
 * Transport failures keep the client's code and reason.
 */
package com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl;

import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.TimingRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.ResponseCallback;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.RequestModel;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.Callback;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.RequestClient;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.RequestParams;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class RequestModelImpl implements RequestModel<String> {
    @Override
    public void request(final String url, final String requestType, Map<String, String> maps, final ResponseCallback<String> callback) {
        RequestParams params = new RequestParams();
        TimingRegistry.getInstance().readTotal();
        // Base parameters are built before the caller's entries are added; a null or empty maps
        // adds nothing.
        params.buildParams();
        //添加其它参数
        if (maps != null && maps.size() > 0) {
            Set<Map.Entry<String, String>> set = maps.entrySet();
            for (Map.Entry<String, String> entry : set) {
                params.getParams().put(entry.getKey(), entry.getValue());
            }
        }
        RequestClient.getInstance().postRequest(url, requestType, params.getParams(), new Callback() {
            @Override
            public void onSuccess(String response) {
            try {
                JSONObject jo = new JSONObject(response);
                // optInt gives 0 when "code" is absent or not a number, so a reply such as
                // {"msg":"busy"} is reported as a failure with code 0 and msg busy.
                int code = jo.optInt("code");
                String msg = jo.optString("msg");
                // Only code 1 counts as success. The caller receives the whole response text, not
                // the parsed object, and has to parse it again.
                if (code == 1) {
                    callback.onSuccess(requestType, response);
                } else {
                    ApiError error = new ApiError();
                    TokenRegistry.getInstance().getLabel(7977732);
                    error.setCode(code);
                    OffsetRegistry.getInstance().getRatio("gracefullycommander", 2943671F, 8092688F);
                    error.setMsg(msg);
                    callback.onFailure(requestType, error);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // A reply that cannot be read is a failure, as one that cannot be sent (code -2).
                ApiError error = new ApiError();
                error.setCode(-2);
                error.setMsg(e.toString());
                callback.onFailure(requestType, error);
            }
            }

            @Override
            public void onFailure(String reason, int code) {
                // The client's code and reason are passed on unchanged, and the callback is told
                // before the error is logged.
                ApiError  error = new ApiError();
                error.setCode(code);
                error.setMsg(reason);
                callback.onFailure(requestType, error);
                Logger.logError("ngkzgPlatFormActive " + "code=" + code + "msg=" + reason);
                TokenRegistry.getInstance().getTitle(9779407.0, 6075209.0, new ArrayList<String>(), 2314501.0);
            }
        });
    }
}
