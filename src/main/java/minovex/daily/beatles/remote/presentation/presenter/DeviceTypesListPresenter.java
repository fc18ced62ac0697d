/*
 * Backs the device type list. The constructor records whether ProviderSelector finds an IR
 * provider, and checkIr logs that result to analytics. When there is no provider, checkIr shows a
 * no-IR dialog after a two-second delay while a detecting message is displayed. initData asks the
 * model for device types given the same flag and passes them to the view. Every subscription goes
 * into one CompositeSubscription, so destroy cancels a pending dialog or load.
 */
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

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import tv.remote.control.universal.R;

public class DeviceTypesListPresenter extends BasePresenter<DeviceTypesListActivity, DeviceTypesListModel> {
	private boolean hasIr = false;
	private CompositeSubscription subscription = new CompositeSubscription();

	public DeviceTypesListPresenter(Context context) {
		super(context);
		// Evaluated once at construction, so a provider that appears later is not noticed by this
		// presenter.
		hasIr = null != ProviderSelector.selectProvider(getContext());
	}


	public void checkIr() {
		if (!hasIr) {
			Analytics.logEventWithValue("IR_owner", "no");
			// The emitted object is only a trigger. The 2000 ms delay keeps the detecting message
			// up before the dialog opens.
			subscription.add(Observable.just(new Object()).delay(2000, TimeUnit.MILLISECONDS)
					.compose(RxTransformers.newThreadTransformer())
					.compose(RxTransformers.withListener(getView(), "", getContext().getString(R.string.loading_detecting_ir)))
					.subscribe(o -> getView().showConfirmDialog(R.string.dialog_title_no_ir, R.string.dialog_content_no_ir)));
		} else {
			Analytics.logEventWithValue("IR_owner", "yes");
		}
	}

	@Override
    public void destroy() {
        // Cancelling before the base cleanup means no delayed callback reaches getView()
        // afterwards.
        subscription.unsubscribe();
        super.destroy();
    }

    public void initData() {
		subscription.add(getModel()
                .getDeviceTypeAsync(hasIr)
                .subscribe(new Subscriber<List<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Load errors are only printed, and the view is left as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<Object> objects) {
						getView().showDeviceTypes(objects, false);
                    }
                }));
	}

}
