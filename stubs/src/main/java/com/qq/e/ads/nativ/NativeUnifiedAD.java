package com.qq.e.ads.nativ;

import com.qq.e.comm.compliance.AppDownload;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT SDK (tests and the example only): loads self-rendered native ads.
 */
public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(android.content.Context context, String appId, String posId,
                           NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers with count ads (at least one), or with onNoAD.
     */
    public void loadData(int count) {
        AppDownload.post(() -> {
            AdError error = new AppDownload(posId).loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(posId, i));
            }
            listener.onADLoaded(ads);
        });
    }
}
