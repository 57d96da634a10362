package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One employee's last live position: live is "lat, lon" (empty when none is known), livetime the
 * time it was taken.
 */
public class LiveLatLongListRequest {

    @SerializedName("name")
    private String name;
    @SerializedName("livetime")
    private String livetime;
    @SerializedName("live")
    private String live;

    public String getName() {
        return name;
    }

    public String getLivetime() {
        return livetime;
    }

    public String getLive() {
        return live;
    }
}
