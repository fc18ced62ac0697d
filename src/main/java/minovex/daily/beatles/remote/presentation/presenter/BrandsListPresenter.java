/*
 * Drives the brand list screen. prepareForId loads brands for a device type and shows either the
 * list or an empty-state message, and filter replaces the shown list with the model's filtered
 * result. Both pipelines are registered through addSubscription, and destroy also unsubscribes the
 * class's own CompositeSubscription after the base cleanup.
 */
package minovex.daily.beatles.remote.presentation.presenter;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import minovex.daily.beatles.remote.base.presenter.BasePresenter;
import minovex.daily.beatles.remote.brandtag.EmptyMessage;
import minovex.daily.beatles.remote.brandtag.TextItem;
import minovex.daily.beatles.remote.helper.LogTimer;
import minovex.daily.beatles.remote.helper.RxTransformers;
import minovex.daily.beatles.remote.presentation.activity.BrandsListActivity;
import minovex.daily.beatles.remote.presentation.model.BrandsListModel;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import tv.remote.control.universal.R;

public class BrandsListPresenter extends BasePresenter<BrandsListActivity, BrandsListModel> {

	CompositeSubscription compositeSubscription = new CompositeSubscription();

	public BrandsListPresenter(Context context) {
		super(context);

	}

	@Override
    public void destroy() {
        super.destroy();
        compositeSubscription.unsubscribe();
    }

	public void filter(String s) {
		addSubscription(getModel().filter(s)
				.compose(RxTransformers.ioTransformer())
				.subscribe(new Subscriber<List<TextItem>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Filter errors are only printed, so the view keeps whatever list it
						// showed before.
						e.printStackTrace();
					}

					@Override
					public void onNext(List<TextItem> textItems) {
						getView().showBrands(textItems, false);
					}
				}));
	}

	public void prepareForId(int deviceTypeId) {
		// Called with the same tag here and again in onNext, so the pair brackets the time from
		// request to displayed brands.
		LogTimer.logElapsed("BRAND_REQUEST");
		addSubscription(getModel().queryAll(deviceTypeId, 10)
				.cache()
				.compose(RxTransformers.ioTransformer())
				.compose(RxTransformers
						.withListener(getView(), null, getContext().getString(R.string.loading_get_brands)))
				.subscribe(new Subscriber<List<TextItem>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						EmptyMessage message = new EmptyMessage();
						String text;
						// Only an IOException counts as a network failure, and only then is the
						// message made visible with the no-network text. Other errors get the
						// unknown-error text with visibility left at EmptyMessage's default.
						if (e instanceof IOException) {
							text = getContext().getString(R.string.error_no_network);
							message.setVisible(true);
						} else {
							text = getContext().getString(R.string.error_unknown);
						}
						message.setMessage(text);
						getView().showEmpty(message);
					}

					@Override
					public void onNext(List<TextItem> textItems) {
						getView().showBrands(textItems, false);
						LogTimer.logElapsed("BRAND_REQUEST");
					}
				}));

	}


}
