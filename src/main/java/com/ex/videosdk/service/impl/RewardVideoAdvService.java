/*
 * Runs one reward video ad flow at a time through a chain of asynchronous steps, each a nested
 * callback holding its parent so it can reach the service: login, config fetch, adapter init,
 * server task creation, ad load, then playback. The state field is a bit set shared by all steps.
 * The running bit blocks a second loadAd until an error or the end of the countdown clears it. The
 * rewarded bit records that a reward arrived, so the close step asks the server to check the task
 * and unlocks the returned episodes. The chain's failure callbacks report to rewardListener and
 * clear the running bit.
 */
package com.ex.videosdk.service.impl;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import app.ads.api.AdvException;
import app.ads.api.RewardVideoAdvLoader;
import app.ads.listener.AdvListener;
import app.common.Logger;
import app.login.SdkLoginHelper;
import com.ex.videosdk.BCVideoSDK;
import com.ex.videosdk.base.BCApplication;
import com.ex.videosdk.base.ViewModelAccessor;
import com.ex.videosdk.bean.SDKConfig;
import com.ex.videosdk.bean.motivation.CheckTaskBean;
import com.ex.videosdk.bean.motivation.CreateTaskBean;
import com.ex.videosdk.domain.dto.RewardVideoAdvInitConfig;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnApiCallbackListener;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.ex.videosdk.service.listener.open.OnRewardVideoAdvListener;
import com.ex.videosdk.ui.viewmodel.AppViewModel;
import com.zjch.common.network.base.AppException;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class RewardVideoAdvService implements RewardVideoAdvLoader {

    /**
     * Created on the first loadAd and then reused; each loadAd gives it a fresh strategy before
     * init runs again.
     */
    public RewardAdvAdapterService adapter;
    public OnRewardVideoAdvListener rewardListener;

    /**
     * Combines flagRunning (1) and flagRewarded (2). For example, 3 means a run is active and a
     * reward has arrived, while 0 means idle.
     */
    public Integer state=0;
    public final Integer flagRunning=1;
    public final Integer flagRewarded=2;

    @Override
    public void setListener(OnRewardVideoAdvListener listener) {
        this.rewardListener=listener;
    }

    @Override
    public void loadAd(Activity ctx, Integer videoId, String userId) {
        // A call made while a run is active only logs and returns; it neither queues the request
        // nor notifies the listener.
        if ((state & flagRunning) == flagRunning) {
            Logger.error("正在处理中");
            return;
        }else{
            state=state|flagRunning;
        }
        if(this.adapter==null){
            this.adapter=new RewardAdvAdapterService();
        }
        // RewardVideoBidding is the default loader, and an SDK ad strategy of 2 switches to
        // LoopAdvChooserC.
        AbstractAdvAdapter loaderA=new RewardVideoBidding();
        if(BCVideoSDK.Companion.getInstance().getAdvStrategy()==2){
            loaderA=new LoopAdvChooserC();
        }
        this.adapter.setStrategy(loaderA);
        RewardConfigCallback callback=new RewardConfigCallback(this,ctx,userId,videoId);
        // Login continues in RewardConfigCallback, which either fetches the config or ends the run
        // on error.
        SdkLoginHelper.ensureLogin(callback);
    }

    /**
     * get config, requesting it when not cached yet
     */
    public final void fetchConfig(final OnCallbackListener listener){
        // A cached value is delivered at once. Otherwise the API view model is asked, and its
        // errors reach the listener as AdvException with the same code and message.
        LiveData config=ViewModelAccessor.getAppViewModel().getConfig();
        if(config.getValue()==null) {
            BCApplication.gApiViewModelInstance.getSDKConfig(new OnApiCallbackListener() {
                public void onConfig(SDKConfig config) {
                    listener.onSuccess(config);
                }

                @Override
                public void onError(AppException e) {
                    listener.onError(new AdvException(e.getErrCode(), e.getErrorMsg()));
                }

                @Override
                public void onSuccess(Object data) {
                    // Generic success is routed through onConfig, which casts the data to
                    // SDKConfig.
                    onConfig((SDKConfig) data);
                }
            });
        }else{
            listener.onSuccess((SDKConfig) config.getValue());
        }
    }

    /**
     * First step after login. It keeps the activity, user id and video id for later steps, and
     * starts the config fetch once login succeeds.
     */
    private static class RewardConfigCallback implements OnApiCallbackListener {

        private final RewardVideoAdvService service;

        private final Activity activity;
        private final String userId;
        private final Integer videoId;

        public RewardConfigCallback(RewardVideoAdvService service, Activity ctx, String userId, Integer videoId) {
            this.service = service;
            this.activity = ctx;
            this.userId = userId;
            this.videoId = videoId;
        }

        @Override
        public void onSuccess(Object data) {
            onAccountReady((String)data);
        }

        @Override
        public void onError(AppException e) {
            service.rewardListener.onError(new Error(e.getErrCode(),e.getErrorMsg()));
            // Clearing only the running bit re-enables loadAd and leaves the rewarded bit as it
            // is.
            service.state=service.state& ~service.flagRunning;
        }

        public void onAccountReady(String account) {
            service.fetchConfig(new RewardTaskCallback(this));
        }


        /**
         * Second step: receives the SDK config, initializes the adapter, then asks the server to
         * create a task for the video. Its onError and onTaskError both end the run.
         */
        private static class RewardTaskCallback implements  OnCallbackListener {

            private final RewardConfigCallback configCallback;

            public RewardTaskCallback(RewardConfigCallback configCallback) {
                this.configCallback = configCallback;
            }

            @Override
            public void onSuccess(Object data) {
                requestTask((SDKConfig)data);
            }

            @Override
            public void onError(AdvException e) {
                RewardVideoAdvService service = configCallback.service;
                service.rewardListener.onError(new Error(e.getCode(),e.getMessage()));
                service.state = service.state & ~service.flagRunning;
            }

            public void requestTask(SDKConfig config) {
                RewardConfigCallback cb = configCallback;
                // init throws AdvException when the config has no motivation ad type; that ends the run.
                try {
                    cb.service.adapter.init(new RewardVideoAdvInitConfig(config,cb.activity, cb.userId));
                } catch (AdvException e) {
                    onError(e);
                    return;
                }
                // The lambdas capture this callback and the video id, so task creation continues
                // in onTaskCreated or ends in onTaskError.
                final RewardTaskCallback rewardTaskCallback=this;
                final Integer finalVideoId1 = cb.videoId;
                BCApplication.gApiViewModelInstance.motivationCreateLastEpisodeTask(cb.videoId, 0,
                        bean -> rewardTaskCallback.onTaskCreated(finalVideoId1, bean),
                        e -> rewardTaskCallback.onTaskError(e));
            }

            /**
             * Third step: the adapter's loader delivers a ready ad source through onSuccess. The
             * created task and the video id are carried along for reporting and unlocking.
             */
            private static class RewardCreateTaskCallback implements OnCallbackListener {

                private final RewardTaskCallback taskCallback;
                private final CreateTaskBean task;
                private final Integer videoId;

                public RewardCreateTaskCallback(RewardTaskCallback taskCallback, CreateTaskBean task, Integer videoId) {
                    this.taskCallback = taskCallback;
                    this.task = task;
                    this.videoId = videoId;
                }

                @Override
                public void onSuccess(Object data) {
                    onShowReady((app.ads.api.RewardVideoAdvService) data);
                }

                @Override
                public void onError(AdvException e) {
                    RewardVideoAdvService service = taskCallback.configCallback.service;
                    service.rewardListener.onError(new Error(e.getCode(),e.getMessage()));
                    service.state = service.state & ~service.flagRunning;
                }

                public void onShowReady(final app.ads.api.RewardVideoAdvService show) {
                    // A one-element array shared with the play listener lets onError and
                    // onCountdown mark the source destroyed, so the later of the two skips
                    // destroy.
                    final boolean[] isDestroy = {false};
                    show.setListener(new RewardPlayListener(this, show, isDestroy));
                    RewardVideoAdvService service = taskCallback.configCallback.service;
                    // Clearing the rewarded bit before playback keeps a reward left over from an
                    // earlier run from triggering a task check.
                    service.state = service.state & ~service.flagRewarded;
                    // A source that is not ready ends the run here with error code 1.
                    if (!show.isReady()) {
                        service.rewardListener.onError(new Error(1,"展示失败"));
                        service.state = service.state & ~service.flagRunning;
                    }
                }

                /**
                 * Forwards playback events to rewardListener after a null check. It also reports
                 * each exposure tick to the server and, on close, checks the task when a reward
                 * was recorded.
                 */
                private static class RewardPlayListener implements AdvListener {

                    private final RewardCreateTaskCallback createCallback;
                    private final app.ads.api.RewardVideoAdvService loader;
                    private final boolean[] isDestroy;

                    public RewardPlayListener(RewardCreateTaskCallback createCallback, app.ads.api.RewardVideoAdvService show, boolean[] isDestroy) {
                        this.createCallback = createCallback;
                        this.loader = show;
                        this.isDestroy = isDestroy;
                    }

                    @Override
                    public void onRewardTick(int tick) {
                        RewardVideoAdvService service = createCallback.taskCallback.configCallback.service;
                        // Each tick goes to the server with the task id and the source's priority.
                        // Success is ignored, and failure only logs a warning.
                        BCApplication.gApiViewModelInstance.updateMotivationEcpm(
                                createCallback.task.getTask_id(),
                                tick,
                                loader.getPriority(),
                                5,
                                i->null,
                                ()->{
                            Logger.warn("OpenRewardVideoAdv onADExposure updateMotivationEcpm fail");
                            return null;
                        });
                        if (service.rewardListener != null) {
                            service.rewardListener.onExposure(tick);
                        }
                    }

                    @Override
                    public void onADShow() {
                        RewardVideoAdvService service = createCallback.taskCallback.configCallback.service;
                        if (service.rewardListener != null) {
                            service.rewardListener.onShow();
                        }
                    }

                    @Override
                    public void onError(Error error) {
                        RewardVideoAdvService service = createCallback.taskCallback.configCallback.service;
                        if (service.rewardListener != null) {
                            service.rewardListener.onError(error);
                        }
                        // An error ends the run and destroys the source once, but leaves the
                        // rewarded bit set; onShowReady clears it at the next run.
                        service.state = service.state & ~service.flagRunning;
                        if (!this.isDestroy[0]) {
                            this.isDestroy[0] = true;
                            loader.destroy();
                        }
                    }

                    @Override
                    public void onReward(Map data, int tick) {
                        RewardVideoAdvService service = createCallback.taskCallback.configCallback.service;
                        if (service.rewardListener != null) {
                            service.rewardListener.onReward(data, tick);
                        }
                        // Setting this bit is what makes the later onCountdown send the task
                        // check.
                        service.state = service.state | service.flagRewarded;
                    }

                    @Override
                    public void onCountdown(int tick) {
                        final RewardPlayListener playListener=this;
                        RewardVideoAdvService service = createCallback.taskCallback.configCallback.service;
                        if (service.rewardListener != null) {
                            service.rewardListener.onClose(tick);
                        }
                        // With state 3, 3 & 2 == 2, so the check is sent and state becomes 1; the
                        // last step then clears it to 0. The bit is cleared before the
                        // asynchronous call, so a repeated countdown sends no second check.
                        if ((service.state & service.flagRewarded) == service.flagRewarded) {
                            service.state = service.state & ~service.flagRewarded;
                            final Integer videoId = createCallback.videoId;
                            BCApplication.gApiViewModelInstance.motivationCheckTask(createCallback.task.getTask_id(), tick, 5,
                                    bean -> playListener.onUnlockChecked(videoId, bean),
                                    e -> null);
                        }
                        if (!this.isDestroy[0]) {
                            this.isDestroy[0] = true;
                            loader.destroy();
                        }
                        // Running is cleared last, after close is reported and the source is
                        // destroyed, so a new loadAd starts only once this run has finished.
                        service.state = service.state & ~service.flagRunning;
                    }

                    /**
                     * Merges the server's unlocked episodes into the app view model's per-video
                     * map, creating the inner map on the first unlock for that video and marking
                     * each episode with 1. Video status is refreshed only when at least one
                     * episode came back. It returns null as the Unit result the Kotlin callback
                     * expects.
                     */
                    private Unit onUnlockChecked(Integer videoId, CheckTaskBean checkTaskBean) {
                        AppViewModel appViewModel = ViewModelAccessor.getAppViewModel();
                        Map<String, Integer> moduleMap = null;
                        if (appViewModel.getUnlockedVideoMap().containsKey(videoId)) {
                            moduleMap = appViewModel.getUnlockedVideoMap().get(videoId);
                        } else {
                            moduleMap = new HashMap();
                            appViewModel.getUnlockedVideoMap().put(videoId, moduleMap);
                        }
                        if (checkTaskBean.getUnlock_episode_list() != null && !checkTaskBean.getUnlock_episode_list().isEmpty()) {
                            for(int i = 0; i < checkTaskBean.getUnlock_episode_list().size(); ++i) {
                                moduleMap.put((String)checkTaskBean.getUnlock_episode_list().get(i), 1);
                            }
                            appViewModel.changeVideoStatus();
                        }

                        RewardVideoAdvService service = createCallback.taskCallback.configCallback.service;
                        // The listener is told even when the list is null or empty, and it
                        // receives the list exactly as the server returned it.
                        service.rewardListener.onUnlock(checkTaskBean.getUnlock_episode_list());
                        return null;
                    }
                }
            }

            /**
             * Loads the ad with the SDK's current user id and the new task id, while the userId
             * given to loadAd went into the init config. adapter.load throws AdvException if its
             * init bit was never set.
             */
            private Unit onTaskCreated(Integer videoId, CreateTaskBean task) {
                RewardTaskCallback cb = this;
                configCallback.service.adapter.load(BCVideoSDK.Companion.getInstance().getUserId(), task.getTask_id(), new RewardCreateTaskCallback(cb,task,videoId));
                return null;
            }

            /**
             * Ends the run when the server cannot create the task, passing on the server's error
             * code and message.
             */
            private Unit onTaskError(AppException e) {
                RewardVideoAdvService service = configCallback.service;
                service.rewardListener.onError(new Error(e.getErrCode(),e.getErrorMsg()));
                service.state = service.state & ~service.flagRunning;
                return null;
            }
        }
    }
}
