/*
 * Runs a bidding round across banner ad sources and hands the caller the highest bidder.
 * setCallback turns each type code into an initialised adapter and attaches a callback bound to
 * that adapter's index. The callback records the source's first bid or error in a shared map,
 * tracks the highest and lowest bids, and calls dispatchResult under the object lock. Only the
 * call that finds every adapter accounted for delivers the winner, or the final callback's error,
 * and sends each source a win or loss notice.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.R;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.domain.dto.AdvBidStrategyResult;
import com.ex.videosdk.service.listener.OnCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.api.AdLoader;
import app.ads.api.AdvException;
import app.common.Logger;

public class InterstitialBidding extends  BannerServiceBase {
    /**
     * The current round's adapters, in type-code order. The list is replaced rather than cleared
     * each round because callbacks compare it by reference to detect staleness.
     */
    public List<AdLoader> adapters = new ArrayList<>();
    /**
     * The doneMask bit is set once the current round's result is delivered, so later
     * dispatchResult calls in that round return at once.
     */
    public int doneFlags = 0;
    public int doneMask = 1;
    @Override
    public void setCallback(OnCallbackListener listener) {
        // The done bit is cleared on each load, so a new round can dispatch. Callbacks left over
        // from an earlier round are ignored once a newer round has started.
        synchronized (this) {
            doneFlags &= ~doneMask;
            adapters = new ArrayList<>();
        }
        // Accepted codes are 7, 1, 3, 4, 5 and 6; any other code throws here, before any callback
        // below is attached.
        for (int i=0;i<motivationAdTypes.size();i++) {
            AdLoader adapter;
            switch ((Integer) motivationAdTypes.get(i)) {
                case 7:
                    adapter = new BannerAdService();
                    break;
                case 1:
                    adapter = new UnionBannerAdv();
                    break;
                case 3:
                    adapter = new CsjBannerAdapter();
                    break;
                case 4:
                    adapter = new MgBannerAdapter();
                    break;
                case 5:
                    adapter = new KsBannerAdapter();
                    break;
                case 6:
                    adapter = new CustomBannerService();
                    break;
                default:
                    throw new AdvException(config.getActivity().getResources().getString(R.string.not_support_current_adv));
            }
            adapter.init(config);
            adapters.add(adapter);
        }
        final List<AdLoader> roundAdapters = adapters;
        // Per-round state shared by the callbacks: highest and lowest bids with their indexes, -1
        // meaning none yet, and how many adapters have reported. All updates happen inside the
        // results lock.
        AtomicInteger bestIndexRef = new AtomicInteger(-1);
        AtomicInteger bestPriceRef = new AtomicInteger(-1);
        AtomicInteger minIndexRef = new AtomicInteger(-1);
        AtomicInteger minPriceRef = new AtomicInteger(-1);
        AtomicInteger completed = new AtomicInteger(0);

        // One entry per adapter index marks it as counted, so a repeated callback from the same
        // adapter is ignored and completed rises at most once per adapter.
        Map<Integer, AdvBidStrategyResult> results = new HashMap<>();
        for (int i=0;i<adapters.size();i++) {
            int finalI = i;
            adapters.get(i).setCallback(new OnCallbackListener<Integer>() {
                @Override
                public void onError(AdvException exception) {
                    synchronized (results) {
                    if (!results.containsKey(finalI)) {
                        AdvBidStrategyResult bidStrategyResult = new AdvBidStrategyResult();
                        results.put(finalI, bidStrategyResult);
                        // 错误码 2 记为位 2，错误码 1 记为位 4
                        if (exception.getCode() == 2) {
                            bidStrategyResult.setReason(bidStrategyResult.getReason() | 2);
                        }
                        if (exception.getCode() == 1) {
                            bidStrategyResult.setReason(bidStrategyResult.getReason() | 4);
                        }
                        // Read inside the results lock, so outcomes get distinct values 1 to n and
                        // exactly one of them equals the adapter count.
                        int finish = completed.incrementAndGet();
                        synchronized (InterstitialBidding.this) {
                            // A newer round has replaced the field, so a leftover outcome is
                            // dropped instead of being judged against the new list.
                            if (roundAdapters == adapters) {
                                dispatchResult(finish, bestIndexRef.get(), bestPriceRef.get(), minIndexRef.get(), results, listener, exception);
                            }
                        }
                    }
                    }
                }

                public void onEcpm(Integer ecpm) {
                    synchronized (results) {
                    if (!results.containsKey(finalI)) {
                        AdvBidStrategyResult bidStrategyResult = new AdvBidStrategyResult();
                        results.put(finalI, bidStrategyResult);
                        int finish = completed.incrementAndGet();
                        bidStrategyResult.setReason(8);
                        // A missing bid counts as 0 and still competes.
                        if (ecpm == null) {
                            ecpm = 0;
                        }
                        bidStrategyResult.setEcpm(ecpm);
                        // Strict comparisons keep the earlier arrival on ties: with bids 30 then
                        // 30, the first stays best. The index test lets the first bid win over the
                        // -1 start.
                        if (bestIndexRef.get() == -1 || ecpm > bestPriceRef.get()) {
                            bestPriceRef.set(ecpm);
                            bestIndexRef.set(finalI);
                        }
                        if (minIndexRef.get() == -1 || ecpm < minPriceRef.get()) {
                            minPriceRef.set(ecpm);
                            minIndexRef.set(finalI);
                        }
                        synchronized (InterstitialBidding.this) {
                            if (roundAdapters == adapters) {
                                dispatchResult(finish, bestIndexRef.get(), bestPriceRef.get(), minIndexRef.get(), results, listener, null);
                            }
                        }
                    }
                    }
                }

                @Override
                public void onSuccess(Integer result) {
                    onEcpm(result);
                }
            });
        }
    }

    /**
     * Acts only on the call whose finish equals the adapter count. The object lock keeps the
     * done-bit test and set from interleaving with a new round clearing it.
     */
    public final synchronized void dispatchResult(Integer finish, Integer bestIndexValue, Integer bestPriceValue, Integer minIndexValue, Map<Integer, AdvBidStrategyResult> results, OnCallbackListener<AdLoader> listener, AdvException error) {
        if ((doneFlags & doneMask) == doneMask) {
            return;
        }
        List<AdLoader> adapters = this.adapters;
        if (finish == adapters.size()) {
            doneFlags |= doneMask;
            // -1 means nobody bid, so every outcome was an error and the error passed in is the
            // final callback's exception.
            if (bestIndexValue != -1) {
                listener.onSuccess(adapters.get(bestIndexValue));
            } else {
                listener.onError(error);
            }
            // Every index has an entry by now, so the loop visits all adapters, and each notice
            // carries that adapter's own bid and the winning price.
            for (int i=0;i<results.size();i++) {
                AdvBidNotification adapter = new AdvBidNotification();
                adapter.setAdPlatform(adapters.get(i).getPriority());
                adapter.setMaxPrice(bestPriceValue);
                if (results.containsKey(i)) {
                    adapter.setPrice(results.get(i).getEcpm());
                } else {
                    adapter.setPrice(0);
                }
                if (bestIndexValue != i) {
                    adapters.get(i).destroy();
                    // 没有结果的平台按位 4 上报
                    int reason = 4;
                    // Losing reason: error code 2 gives 2, error code 1 keeps 4, a bid gives 8,
                    // and an entry with none of those bits gives 0. The lowest bidder also gets
                    // bit 8, and only bidders can be lowest. With bids 80, 50 and 60, the 50 and
                    // 60 adapters both report 8.
                    if (results.containsKey(i)) {
                        if (results.get(i) != null) {
                            if ((results.get(i).getReason() & 2) == 2) {
                                reason = 2;
                            } else if ((results.get(i).getReason() & 4) != 4) {
                                reason = 8;
                                if ((results.get(i).getReason() & 8) != 8) {
                                    reason = 0;
                                }
                            }
                        } else {
                            reason = 0;
                        }
                        if (minIndexValue == i) {
                            reason |= 8;
                        }
                    }
                    adapter.setReason(reason);
                    try {
                        adapters.get(i).notifyBidLoss(adapter);
                    }  catch (Exception exception) {
                        Logger.error("sendLossNotification exception: " + exception.getMessage());
                    }
                } else {
                    adapter.setReason(1);
                    try {
                        adapters.get(i).notifyBid(adapter);
                    } catch (Exception exception) {
                        Logger.error("sendWinNotification exception: " + exception.getMessage());
                    }
                }
            }
        }
    }
}
