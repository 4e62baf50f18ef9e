/*
 * Groups four lists under banner, stockPool, room and live, holding BannerInfo, StockInfo,
 * PeopleLiveInfo and VideoInterpretionInfo items. Setters store a list as given, including null.
 * Each getter turns a null field into a new empty ArrayList, so a caller can loop over the result
 * without a null check.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo implements IBaseResponse {


    private List<BannerInfo> banner;

    private List<StockInfo> stockPool;

    private List<PeopleLiveInfo> room;

    private List<VideoInterpretionInfo> live;

    public List<BannerInfo> getBanner() {
        // The empty list is a new object on each call and is never stored. Items added to it are
        // lost, banner stays null, and the next call returns another empty list. The other three
        // getters work the same way.
        return banner == null ? new ArrayList<>() : banner;
    }

    public void setBanner(List<BannerInfo> banner) {
        this.banner = banner;
    }

    public List<StockInfo> getStockPool() {
        return stockPool == null ? new ArrayList<>() : stockPool;
    }

    public void setStockPool(List<StockInfo> stockPool) {
        this.stockPool = stockPool;
    }

    public List<PeopleLiveInfo> getRoom() {
        return room == null ? new ArrayList<>() : room;
    }

    public void setRoom(List<PeopleLiveInfo> room) {
        this.room = room;
    }

    public List<VideoInterpretionInfo> getLive() {
        return live == null ? new ArrayList<>() : live;
    }

    public void setLive(List<VideoInterpretionInfo> live) {
        this.live = live;
    }
}
