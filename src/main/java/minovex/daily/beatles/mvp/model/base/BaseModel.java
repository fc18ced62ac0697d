/*
 * Abstract base for models, giving subclasses the Context constructor that
 * BasePresenter.bindModel() looks up reflectively.
 */
package minovex.daily.beatles.mvp.model.base;

import android.content.Context;

import minovex.daily.beatles.mvp.model.MvpModel;

public abstract class BaseModel implements MvpModel {
    public BaseModel(Context context) {

    }
}
