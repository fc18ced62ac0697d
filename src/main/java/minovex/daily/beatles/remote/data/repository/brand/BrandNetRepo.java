/*
 * Fetches brand lists from the server through a URCService created from the shared Retrofit
 * instance. Both queries call the brandList endpoint and map the HttpEntity wrapper to a plain
 * list: status code 0 yields the payload list, and any other code yields an empty list.
 * queryPopular also prepares a built-in list for the device type. It returns that list when the
 * server succeeds but sends no popular brands. No request is made until the returned Observable is
 * subscribed.
 */
package minovex.daily.beatles.remote.data.repository.brand;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.entity.BrandEntity;
import minovex.daily.beatles.remote.data.net.HttpEntity;
import minovex.daily.beatles.remote.data.net.URCService;
import minovex.daily.beatles.remote.data.net.data.BrandListResp;

import rx.Observable;
import rx.functions.Func1;

public class BrandNetRepo extends AbsBrandRepo {

    private URCService service;

    public BrandNetRepo(DataEngine host) {
        super(host);
        // The service is created once per repository, and every Observable it returns issues a
        // fresh HTTP call on each subscription.
        service = host.getHttpManager().getRetrofit().create(URCService.class);
    }

    @Override
    public Observable<List<BrandEntity>> query(String country, int deviceType) {
        // Sends size 0 and offset 0 and reads only brandList from the payload; the popular list in
        // the same response is ignored here.
        return service
                .brands(country, String.valueOf(deviceType), 0, 0)
                .map(new Func1<HttpEntity<BrandListResp>, List<BrandEntity>>() {
                    @Override
                    public List<BrandEntity> call(HttpEntity<BrandListResp> httpEntity) {
                        // A non-zero status is not turned into an error: subscribers receive an
                        // empty list instead of onError.
                        if (httpEntity.getStatus().getCode() == 0) {
                            return httpEntity.getData().getBrandList();
                        }
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * The size argument is not passed to the server; the request always sends size 1 and offset 0.
     */
    @Override
    public Observable<List<BrandEntity>> queryPopular(final String country, final int deviceType, int size) {
        // Built-in popular brands per device type, used when the server returns an empty popular list
        final List<BrandEntity> popular = new ArrayList<>();
        // The fallback list is built as soon as queryPopular is called, before any subscription,
        // and the map function below captures it. Cases 1 to 10 each fill a fixed list, and any
        // other device type leaves it empty.
        switch (deviceType) {
            // Each entry pairs a numeric brand id with a display name. A brand keeps the same id
            // in every case; for example, Haier is 37 in cases 1, 2, 5 and 9, and Sony is 47
            // wherever it appears.
            case 1:
                popular.add(new BrandEntity(1727, "Apex"));
                popular.add(new BrandEntity(627, "Coby"));
                popular.add(new BrandEntity(382, "Dell"));
                popular.add(new BrandEntity(982, "Emerson"));
                popular.add(new BrandEntity(487, "Fujitsu"));
                popular.add(new BrandEntity(37, "Haier"));
                popular.add(new BrandEntity(207, "Hitachi"));
                popular.add(new BrandEntity(922, "Hyundai"));
                popular.add(new BrandEntity(2277, "Insignia"));
                popular.add(new BrandEntity(1007, "JVC"));
                break;
            case 2:
                popular.add(new BrandEntity(12, "Samsung"));
                popular.add(new BrandEntity(7, "Hisense"));
                popular.add(new BrandEntity(2, "Skyworth"));
                popular.add(new BrandEntity(27, "TCL"));
                popular.add(new BrandEntity(17, "Changhong"));
                popular.add(new BrandEntity(47, "Sony"));
                popular.add(new BrandEntity(42, "Konka"));
                popular.add(new BrandEntity(37, "Haier"));
                popular.add(new BrandEntity(32, "LG"));
                popular.add(new BrandEntity(57, "Sharp"));
                break;
            // Case 3 has only three entries, so an empty server list for device type 3 yields
            // exactly LETV (312), Xiaomi (257) and Apple (2577), in that order.
            case 3:
                popular.add(new BrandEntity(312, "LETV"));
                popular.add(new BrandEntity(257, "Xiaomi"));
                popular.add(new BrandEntity(2577, "Apple"));
                break;
            case 4:
                popular.add(new BrandEntity(47, "Sony"));
                popular.add(new BrandEntity(52, "Philips"));
                popular.add(new BrandEntity(62, "Pioneer"));
                popular.add(new BrandEntity(32, "LG"));
                popular.add(new BrandEntity(927, "SAST"));
                popular.add(new BrandEntity(917, "Malata"));
                popular.add(new BrandEntity(1217, "GIEC"));
                popular.add(new BrandEntity(202, "Panasonic"));
                popular.add(new BrandEntity(1577, "Shinco"));
                popular.add(new BrandEntity(452, "BBK"));
                break;
            case 5:
                popular.add(new BrandEntity(97, "Gree"));
                popular.add(new BrandEntity(182, "Midea"));
                popular.add(new BrandEntity(37, "Haier"));
                popular.add(new BrandEntity(27, "TCL"));
                popular.add(new BrandEntity(192, "Aux"));
                popular.add(new BrandEntity(147, "Galanz"));
                popular.add(new BrandEntity(197, "Chigo"));
                popular.add(new BrandEntity(577, "Kelon"));
                break;
            case 6:
                popular.add(new BrandEntity(1317, "Epson"));
                popular.add(new BrandEntity(767, "BenQ"));
                popular.add(new BrandEntity(662, "NEC"));
                popular.add(new BrandEntity(642, "Acer"));
                popular.add(new BrandEntity(1322, "Infocus"));
                popular.add(new BrandEntity(352, "Optoma"));
                popular.add(new BrandEntity(47, "Sony"));
                popular.add(new BrandEntity(202, "Panasonic"));
                popular.add(new BrandEntity(207, "Hitachi"));
                popular.add(new BrandEntity(1902, "HP"));
                break;
            case 7:
                popular.add(new BrandEntity(652, "Marantz"));
                popular.add(new BrandEntity(907, "Denon"));
                popular.add(new BrandEntity(1712, "Onkyo"));
                popular.add(new BrandEntity(1057, "Yamaha"));
                popular.add(new BrandEntity(62, "Pioneer"));
                popular.add(new BrandEntity(47, "Sony"));
                popular.add(new BrandEntity(62, "Pioneer"));
                popular.add(new BrandEntity(47, "Sony"));
                popular.add(new BrandEntity(52, "Philips"));
                popular.add(new BrandEntity(867, "Sansui"));
                popular.add(new BrandEntity(2, "Skyworth"));
                break;
            case 8:
                popular.add(new BrandEntity(182, "Midea"));
                popular.add(new BrandEntity(97, "Gree"));
                popular.add(new BrandEntity(62, "Pioneer"));
                popular.add(new BrandEntity(202, "Panasonic"));
                popular.add(new BrandEntity(102, "Aucma"));
                break;
            case 9:
                popular.add(new BrandEntity(767, "BenQ"));
                popular.add(new BrandEntity(1857, "Canon"));
                popular.add(new BrandEntity(37, "Haier"));
                popular.add(new BrandEntity(2852, "Kodak"));
                popular.add(new BrandEntity(1363, "Minolta"));
                popular.add(new BrandEntity(797, "Nikon"));
                popular.add(new BrandEntity(2847, "Olympus"));
                popular.add(new BrandEntity(202, "Panasonic"));
                popular.add(new BrandEntity(2857, "Pentax"));
                popular.add(new BrandEntity(232, "Sanyo"));
                popular.add(new BrandEntity(12, "Samsung"));
                popular.add(new BrandEntity(47, "Sony"));
                break;
            case 10:
                popular.add(new BrandEntity(1615, "Agled"));
                popular.add(new BrandEntity(1616, "Daiko"));
                break;
            // An unlisted device type such as 0 or 11 gets an empty fallback, so it can only show
            // what the server sends.
            default:
                break;
        }

        return service
                .brands(country, String.valueOf(deviceType), 1, 0)
                .map(new Func1<HttpEntity<BrandListResp>, List<BrandEntity>>() {
                    @Override
                    public List<BrandEntity> call(HttpEntity<BrandListResp> httpEntity) {
                        // The fallback applies only on status 0. A failed status returns a new
                        // empty list even when the device type has a built-in list.
                        if (httpEntity.getStatus().getCode() == 0) {
                            // For example, device type 5 with status 0 and an empty server list
                            // returns the eight built-in entries from Gree to Kelon. A server list
                            // with any entries is returned as sent, and the built-in list is not
                            // used. The same popular instance is returned on every fallback
                            // emission, so changes a caller makes to it show up in later results
                            // from this Observable.
                            return httpEntity.getData().getPopularList().size() == 0 ? popular :
                                    httpEntity.getData().getPopularList();
                        }
                        return new ArrayList<>();
                    }
                });
    }
}
