/*
 * Lists saved remotes on the main screen and refreshes that list after each change. delete and
 * rename call the model, then prepareData queries the remotes for roomId and hands them to the
 * view.
 */
package minovex.daily.beatles.remote.presentation.presenter;

import android.content.Context;

import java.util.List;

import minovex.daily.beatles.remote.base.presenter.BasePresenter;
import minovex.daily.beatles.remote.helper.RxTransformers;
import minovex.daily.beatles.remote.presentation.activity.MainActivity;
import minovex.daily.beatles.remote.presentation.model.MainModel;

import rx.Subscriber;

public class MainPresenter extends BasePresenter<MainActivity
		, MainModel> {
	/**
	 * Never reassigned in the shown code, so every query uses room 0.
	 */
	private int roomId = 0;

	public MainPresenter(Context context) {
		super(context);
	}

	public void delete(int rcId) {
		getModel().delete(rcId);
		// The reload is subscribed only after the model call returns, so it queries after the
		// delete is requested.
		prepareData();
	}

	public void prepareData() {
		addSubscription(getModel().queryRemote(roomId)
				.compose(RxTransformers.ioTransformer())
				.compose(RxTransformers.withListener(getView()))
				.subscribe(new Subscriber<List<Object>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onNext(List<Object> devices) {
						getView().showItems(devices, false);
					}
				}));
	}

	public void rename(int rcId, String rawName) {
		getModel().rename(rcId, rawName);
		prepareData();
	}
}
