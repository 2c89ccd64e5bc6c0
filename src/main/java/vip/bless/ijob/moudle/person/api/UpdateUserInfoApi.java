package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * The File field makes the request a multipart upload; the image goes out as the part named
 * picture.
 */
public final class UpdateUserInfoApi implements IRequestApi {

    private File picture;

    public UpdateUserInfoApi setPicture(File picture) {
        this.picture = picture;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/updateUserPhoto";
    }
}
