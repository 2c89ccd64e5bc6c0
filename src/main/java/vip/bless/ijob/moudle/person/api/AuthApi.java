/*
 * Holds the real-name auth form sent to /user/userauth. Each setter stores one value and returns
 * the same object, so calls can be chained. Keys are renamed by HttpRename, while lat and lng go
 * under their own names.
 */
package vip.bless.ijob.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * Real-name auth form. The *Name setters receive the area ids as text, so they go out as
 * province_id, city_id and area_id. Fields left null are not set by the caller.
 */
public final class AuthApi implements IRequestApi {

    /**
     * An int, so it holds 0 unless setAuthType is called.
     */
    @HttpRename("auth_type")
    private int authType;

    @HttpRename("province_id")
    private String provinceName;

    @HttpRename("city_id")
    private String cityName;

    @HttpRename("area_id")
    private String areaName;

    /**
     * Coordinates are kept as strings and sent unchanged.
     */
    private String lat;
    private String lng;

    @HttpRename("realname")
    private String realName;

    /**
     * Sent under the key mobile, the same key ModifyPwdApi uses.
     */
    @HttpRename("mobile")
    private String phone;

    /**
     * Sent as text, with no check here.
     */
    @HttpRename("id_number")
    private String idNumber;

    public AuthApi setAuthType(int authType) {
        this.authType = authType;
        return this;
    }

    public AuthApi setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public AuthApi setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public AuthApi setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public AuthApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public AuthApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public AuthApi setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public AuthApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AuthApi setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/userauth";
    }
}
