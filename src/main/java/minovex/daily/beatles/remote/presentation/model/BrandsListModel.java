/*
 * Loads brand lists from the brand repository and keeps them in two in-memory caches, so later
 * calls reuse them instead of querying again. `query` fills the full-list cache and `queryPopular`
 * fills the popular-list cache. Each store happens inside a `filter` step that always passes, so a
 * cache is set only once its stream is subscribed. `filter` and `queryAll` build display lists
 * that mix header `TextItem` objects with `BrandEntity` rows. `filter` reads only the caches, so
 * it shows brands only after the queries have run.
 */
package minovex.daily.beatles.remote.presentation.model;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import minovex.daily.beatles.remote.base.network.BaseRemoteModel;
import minovex.daily.beatles.remote.brandtag.TextItem;
import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.entity.BrandEntity;
import minovex.daily.beatles.remote.data.repository.brand.AbsBrandRepo;

import rx.Observable;

import tv.remote.control.universal.R;

public class BrandsListModel extends BaseRemoteModel
{
    private AbsBrandRepo repo;
    private List<BrandEntity> baseData = new ArrayList<>();
    private List<BrandEntity> hotData = new ArrayList<>();

    public BrandsListModel(Context context)
    {
        super(context);
        repo = DataEngine.getInstance().create(AbsBrandRepo.DEFAULT);
    }

    private boolean isAlpha(char c)
    {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public Observable filter(String str)
    {
        if(!TextUtils.isEmpty(str))
        {
            // Case-insensitive substring match, for example the search "son" keeps "Sony" because
            // "sony" contains "son".
            return Observable.from(baseData).filter(entity -> entity.getName().toLowerCase().contains(str.toLowerCase())).toList();
        }

        // With no search text, the list is a popular header, the popular brands, an all header and
        // then every brand, in that order.
        return Observable.concat(
                Observable.just(new TextItem(getContext().getString(R.string.tag_popular))),
                Observable.from(hotData),
                Observable.just(new TextItem(getContext().getString(R.string.tag_all))),
                Observable.from(baseData)
        ).toList();
    }

    public Observable<List<BrandEntity>> query(int type)
    {
        // An empty result from the repository leaves the cache empty, so the next call asks the
        // repository again.
        if(baseData.size() != 0)
        {
            // emit the cached list as one item
            return Observable.<List<BrandEntity>>just(baseData);
        }

        // Flattens the repository result and collects it back into one list, then stores that list
        // as the cache and passes it on unchanged.
        return repo.query(Locale.getDefault().getCountry(), type).flatMap(o -> Observable.from(o)).toList().filter(s -> {
            baseData = s;
            return true;
        });
    }

    public Observable queryAll(int type, int vendor)
    {
        // Vendor 0 returns the plain brand list with no headers and no popular section.
        if(vendor == 0) return query(type);

        return Observable.concat(
                Observable.just(new TextItem(getContext().getString(R.string.tag_popular))),
                queryPopular(type, vendor).flatMap(o -> Observable.from(o)),
                Observable.just(new TextItem(getContext().getString(R.string.tag_all))),
                query(type).flatMap(o -> Observable.from(o))
        ).toList();
    }

    public Observable<List<BrandEntity>> queryPopular(int deviceType, int vendor)
    {
        if(hotData.size() != 0)
        {
            // emit the cached list as one item
            return Observable.<List<BrandEntity>>just(hotData);
        }

        // Stores the popular list as its cache in the same way `query` does, passing the data
        // through untouched.
        return repo.queryPopular(Locale.getDefault().getCountry(), deviceType, vendor).filter(data -> {
            hotData = data;
            return true;
        });
    }
}
