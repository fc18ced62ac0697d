/*
 * Subscriber for CommonResponse streams that passes each emitted response through handleResponse,
 * which calls onSuccess or onFailure by status code.
 */
package com.minovex.library.ads.network.rx.subscriber;

import com.minovex.library.ads.network.bean.CommonResponse;
import com.minovex.library.ads.network.bean.Status;

public abstract class CommonResponseSubscriber<T extends CommonResponse> extends BaseSubscriber<T> {

    public CommonResponseSubscriber() {

    }

    /**
     * There are three failure cases: a null model gives "Response from server is empty !", a null
     * status gives "Get data error !", and any non-zero code gives the status's own message.
     */
    public void handleResponse(T model) {

        if (model != null) {
            if (model.isResponseCodeOk()) {
                onSuccess(model);
            } else {
                Status status = model.getStatus();
                String error = status == null ?  "Get data error !" : status.getMessage();

                onFailure(new Throwable(error));
            }
        } else {
            onFailure(new Throwable("Response from server is empty !"));
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(T t) {
        handleResponse(t);
    }

}
