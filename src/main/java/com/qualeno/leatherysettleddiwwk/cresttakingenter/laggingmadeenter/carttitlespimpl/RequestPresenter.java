/*
 * Connects a view callback to a RequestModelImpl. request hands the call to the model with this
 * presenter as the callback, and the model's success or failure is passed on to the attached view.
 * detachView clears only attachedView, so replies that come back afterwards are dropped and not
 * delivered.
 */
package com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl;

import android.app.Activity;

import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview.ResultCallback;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.RequestSender;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.ResponseCallback;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.RequestModel;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.RequestModelImpl;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;

import java.util.ArrayList;
import java.util.Map;

public class RequestPresenter extends  BasePresenter<RequestModel<String>, ResultCallback<String>> implements ResponseCallback<String>, RequestSender<String> {
    /**
     * Kept apart from the inherited view field: only this reference is cleared by detachView, and
     * both reply methods check it before passing anything on.
     */
    private ResultCallback<String> attachedView;

    public RequestPresenter(Activity activity, ResultCallback<String> view) {
        super(activity, view);
        this.attachedView = view;
    }

    @Override
    public void initModel() {
        // Called from the BasePresenter constructor before attachedView is assigned; it only
        // builds the model, so that order does not matter here.
        model = new RequestModelImpl();
    }

    @Override
    public void onFailure(String requestType, ApiError error) {
        // A reply that arrives after detachView finds null here and is discarded.
        if(null != attachedView){
            attachedView.onFailure(requestType, error);
            ScoreRegistry.getInstance().estimateFactor(new ArrayList<String>(), 3684234);
        }
    }

    @Override
    public void onSuccess(String requestType, String result) {
        if(null != attachedView){
            attachedView.onSuccess(requestType, result);
        }
    }

    @Override
    public void request(String url, String requestType,Map<String, String> maps) {
        model.request(url, requestType, maps, this);
    }

    @Override
    public void detachView() {
        this.attachedView = null;
    }
}
