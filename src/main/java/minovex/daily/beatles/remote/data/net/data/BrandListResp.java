/*
 * Payload of the brand list response, holding a popular list and a full brand list. The getters
 * and setters pass the stored list references through unchanged. BrandNetRepo reads getBrandList
 * for full queries and getPopularList for popular ones.
 */
package minovex.daily.beatles.remote.data.net.data;

import java.util.List;

import minovex.daily.beatles.remote.data.entity.BrandEntity;

public class BrandListResp {

    public BrandListResp(List<BrandEntity> popularList, List<BrandEntity> brandList) {
        this.popularList = popularList;
        this.brandList = brandList;
    }

    /**
     * Gson fills these from JSON fields of the same names, and a field missing from the JSON stays
     * null.
     */
    private List<BrandEntity> popularList;
    private List<BrandEntity> brandList;

    public List<BrandEntity> getBrandList() {

        return brandList;
    }

    public List<BrandEntity> getPopularList() {
        return popularList;
    }

    public void setBrandList(List<BrandEntity> brandList) {
        this.brandList = brandList;
    }

    public void setPopularList(List<BrandEntity> popularList) {
        this.popularList = popularList;
    }
}
