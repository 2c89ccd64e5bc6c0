/*
 * Registers a push registration id together with province, city and area ids at
 * /index/setUserRegistration. All four values are strings, each renamed to a snake_case parameter
 * name such as registration_id. Each setter returns this, so a caller can chain all four before
 * sending.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class UploadJPUSHIdApi implements IRequestApi {

    @HttpRename("registration_id")
    private String registrationId;
    @HttpRename("province_id")
    private String provinceId;

    @HttpRename("city_id")
    private String cityId;

    @HttpRename("area_id")
    private String areaId;


    public UploadJPUSHIdApi setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        return this;
    }

    public UploadJPUSHIdApi setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public UploadJPUSHIdApi setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public UploadJPUSHIdApi setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/setUserRegistration";
    }
}
