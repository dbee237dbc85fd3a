package com.brimebex.seller.common.base.presenter;

import com.brimebex.seller.util.RequestSigner;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen's presenter: signs request parameters and keeps the screen's running requests so that
 * they end with the screen.
 */
public class BaseApiRequest {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The parameters with their "sign" added, as RequestSigner makes it over the sorted keys.
     */
    protected HashMap<String, Object> buildSignedParams(Map<String, Object> params) {
        HashMap<String, Object> signed = new HashMap<>(params);
        signed.put("sign", RequestSigner.sign("UTF-8", new TreeMap<>(params)));
        return signed;
    }

    /**
     * Ends every request still running; the screen calls it when it is destroyed.
     */
    public void dispose() {
        disposables.clear();
    }
}
