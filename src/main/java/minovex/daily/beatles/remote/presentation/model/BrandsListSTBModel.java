/*
 * Model that adds nothing to `BaseRemoteModel` beyond passing the context to its constructor.
 */
package minovex.daily.beatles.remote.presentation.model;

import android.content.Context;

import minovex.daily.beatles.remote.base.network.BaseRemoteModel;

public class BrandsListSTBModel extends BaseRemoteModel
{
    public BrandsListSTBModel(Context context)
    {
        super(context);
    }
}
