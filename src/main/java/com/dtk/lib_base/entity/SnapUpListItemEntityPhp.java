/*
 * Plain mutable holder for one rank list, with a getter and setter per field and no logic of its
 * own.
 */
package com.dtk.lib_base.entity;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/** One snap-up rank list: banner, period end and server time (Unix seconds), goods in rank order. */
public class SnapUpListItemEntityPhp {
    private String banner;
    /**
     * deadline and server_time share one unit, so their difference is the time left by the
     * server's clock: deadline 1000 with server_time 400 leaves 600 seconds.
     */
    private long deadline;
    private long server_time;
    private List<NormGoodsBean> data;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    public void setData(List<NormGoodsBean> data) {
        this.data = data;
    }
}
