package minovex.daily.beatles.remote.presentation.presenter;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeUnit;

import minovex.daily.beatles.remote.base.presenter.BasePresenter;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.helper.RxTransformers;
import minovex.daily.beatles.remote.presentation.activity.DeviceTypesListActivity;
import minovex.daily.beatles.remote.presentation.model.DeviceTypesListModel;
import minovex.daily.beatles.urc.remotelibrary.util.ProviderSelector;

import rx.b_2;
import rx.f.b;
import rx.h;

import tv.remote.control.universal.R;

public class DeviceTypesListPresenter extends BasePresenter<DeviceTypesListActivity, DeviceTypesListModel> {
	/**
	 * Set once in the constructor. It is true only when ProviderSelector finds a provider for this
	 * context.
	 */
	private boolean hasIr = false;
	private b subscription = new b();

	public DeviceTypesListPresenter(Context context) {
		super(context);
		hasIr = null != ProviderSelector.selectProvider(getContext());
	}


	/**
	 * Logs whether IR is present. Without IR, the no-IR confirm dialog appears after a 2000 ms
	 * step that shows the detecting-IR loading text.
	 */
	public void checkIr() {
		if (!hasIr) {
			Analytics.logEventWithValue("IR_owner", "no");
			b_2.a(new Object()).b(2000, TimeUnit.MILLISECONDS)
					.a(RxTransformers.newThreadTransformer())
					.a(RxTransformers.withListener(getView(), "", getContext().getString(R.string.loading_detecting_ir)))
					.b(o -> getView().showConfirmDialog(R.string.dialog_title_no_ir, R.string.dialog_content_no_ir));
		} else {
			Analytics.logEventWithValue("IR_owner", "yes");
		}
	}

	@Override
    public void destroy() {
        subscription.unsubscribe();
        super.destroy();
    }

    public void initData() {
		// The list of device types depends on hasIr. Errors are only printed.
		rx.i subscription2 = getModel()
                .getDeviceTypeAsync(hasIr)
                .b(new h<List<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<Object> objects) {
						getView().showDeviceTypes(objects, false);
                    }
                });
        rx.i subscription = subscription2;
        this.subscription.a(subscription);
	}

}
