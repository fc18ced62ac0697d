/*
 * Carries no behaviour beyond passing the context to BaseRemoteModel.
 */
package minovex.daily.beatles.remote.presentation.model;

import android.content.Context;

import minovex.daily.beatles.remote.base.network.BaseRemoteModel;

public class UpnpModel extends BaseRemoteModel {

	public UpnpModel(Context context) {
		super(context);
	}
}
