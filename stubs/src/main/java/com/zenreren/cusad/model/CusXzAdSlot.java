// Stand-in for our ad service's client SDK (com.zenreren.cusad); see README, "Stand-ins".
package com.zenreren.cusad.model;

import android.util.Pair;

/** What an ad request asks for: position id, app package, ad type, size in px and user agent. */
public class CusXzAdSlot {

    private String posId;
    private String bundleName;
    private String advType;
    private Pair<Integer, Integer> adSize;
    private String ua;

    public String getPosId() {
        return posId;
    }

    public String getAdvType() {
        return advType;
    }

    public Pair<Integer, Integer> getAdSize() {
        return adSize;
    }

    public static class Builder {

        private final CusXzAdSlot slot = new CusXzAdSlot();

        public Builder setPosId(String posId) {
            slot.posId = posId;
            return this;
        }

        public Builder setBundleName(String bundleName) {
            slot.bundleName = bundleName;
            return this;
        }

        public Builder setAdvType(String advType) {
            slot.advType = advType;
            return this;
        }

        public Builder setAdSize(Pair<Integer, Integer> adSize) {
            slot.adSize = adSize;
            return this;
        }

        public Builder setUa(String ua) {
            slot.ua = ua;
            return this;
        }

        public CusXzAdSlot build() {
            return slot;
        }
    }
}
