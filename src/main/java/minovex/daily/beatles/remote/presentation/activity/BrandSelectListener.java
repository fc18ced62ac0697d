/*
 * Adapts a BrandsListActivity to BrandAdapter's brand-click callback: create wraps the activity,
 * and each brand click is handed straight to the activity's onBrandSelected with the clicked
 * entity.
 */
package minovex.daily.beatles.remote.presentation.activity;

import minovex.daily.beatles.remote.brandtag.BrandAdapter;
import minovex.daily.beatles.remote.data.entity.BrandEntity;

final class BrandSelectListener implements BrandAdapter.OnBrandClickListener {
    private final BrandsListActivity activity;

    private BrandSelectListener(BrandsListActivity activity) {
        this.activity = activity;
    }

    public static BrandAdapter.OnBrandClickListener create(BrandsListActivity activity) {
        return new BrandSelectListener(activity);
    }

    @Override
    public void onBrandClick(BrandEntity brandEntity) {
        this.activity.onBrandSelected(brandEntity);
    }
}
