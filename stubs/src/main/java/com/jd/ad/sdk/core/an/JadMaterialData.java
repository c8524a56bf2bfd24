package com.jd.ad.sdk.core.an;

import java.util.List;

/**
 * Stand-in for the JD ad SDK (outside code; see README, "Stand-ins"): one material of an ad.
 */
public class JadMaterialData {

    private final List<String> adImages;

    public JadMaterialData(List<String> adImages) {
        this.adImages = adImages;
    }

    public List<String> getAdImages() {
        return adImages;
    }
}
