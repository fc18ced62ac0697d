package minovex.daily.beatles.remote.presentation.presenter;

import android.content.Context;

import minovex.daily.beatles.mvp.base.MvpView;
import minovex.daily.beatles.remote.base.presenter.BasePresenter;
import minovex.daily.beatles.remote.presentation.model.BrandsListSTBModel;

/**
 * Has no view of its own and adds nothing beyond the base presenter.
 */
public class BrandsListSTBPresenter extends BasePresenter<MvpView, BrandsListSTBModel> {

	public BrandsListSTBPresenter(Context context) {
		super(context);

	}
}
