/*
 * Singleton that shows banner ads in placements and retries placements that could not be filled
 * yet. showBannerAd resolves the attachment for a placement and asks the mediation adapter for a
 * banner of the placement's size. It shows that banner only when a current activity of the
 * placement's class exists and the container is visible; otherwise the attachment is queued in a
 * sorted pending set. A background thread drains that set every two seconds. After a show, an
 * ImpressionCompletionHandler schedules refreshes that call showBannerAd again. showBannerAd and
 * drainPendingAds synchronize on the manager.
 */
package com.lanbeto.ads.display;

import android.app.Activity;
import android.util.Log;

import com.lanbeto.ads.banner.BannerPlacementAttachment;
import com.lanbeto.ads.banner.KempaBannerAd;
import com.lanbeto.ads.mediation.KempaMediationAdapter;
import com.lanbeto.lifecycle.LanbetoLifeCycleListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class BannerAdManager {
    /**
     * Created when the class is initialized, so the retry thread starts on first use of the class.
     */
    public static BannerAdManager instance = new BannerAdManager();

    /**
     * Keeps drains from overlapping; showPendingAds resets it if a drain throws.
     */
    public AtomicBoolean pendingInProgress;
    /**
     * TreeSet ordered by placement, so at most one pending entry per placement; adding an
     * attachment whose placement compares equal keeps the one already queued.
     */
    public Set<BannerPlacementAttachment> pendingAttachments;
    public Map<BannerPlacement, BannerPlacementAttachment> attachmentsByPlacement;
    /**
     * Keyed by container id and activity class name; records which attachment last filled each
     * container so its refresh can be stopped when another fills it.
     */
    public Map<String, BannerPlacementAttachment> attachmentsByKey;
    public BannerMonitor monitor;

    public BannerAdManager() {
        attachmentsByKey = new HashMap<String, BannerPlacementAttachment>();
        attachmentsByPlacement = new HashMap<BannerPlacement, BannerPlacementAttachment>();
        pendingInProgress = new AtomicBoolean(false);
        pendingAttachments = new TreeSet<BannerPlacementAttachment>();
        monitor = new BannerMonitor();
        startPendingLoop();
    }

    public static BannerAdManager getInstance() {
        return instance;
    }

    public final String buildAttachmentKey(BannerPlacementAttachment attachment) {
        // For view id 42 in an activity of class a.B this gives "42#a.B".
        return String.valueOf(attachment.getViewGroup().getId()) + "#" + String.valueOf(attachment.getBannerPlacement().getActivity().getClass().getName());
    }

    public final synchronized void drainPendingAds() {
        // Returns at once if a drain is already claimed; getAndSet makes the claim atomic.
        if (pendingInProgress.getAndSet(true)) return;

        // Collected separately and removed after the loop, because removing from the TreeSet while
        // iterating it would throw ConcurrentModificationException.
        Set<BannerPlacementAttachment> shownAttachments = new HashSet<BannerPlacementAttachment>();

        for (BannerPlacementAttachment attachment : pendingAttachments) {
            BannerPlacement placement = attachment.getBannerPlacement();

            // Attachments whose activity is destroyed or finishing are dropped without an attempt
            // to show them.
            if (placement.getActivity().isDestroyed() || placement.getActivity().isFinishing()) {
                shownAttachments.add(attachment);
                continue;
            }

            // A false result leaves the attachment queued for the next pass.
            if (showBannerAd(attachment)) {
                shownAttachments.add(attachment);
            }

        }
        for(BannerPlacementAttachment attachment:shownAttachments) {
            Log.d("adlogvd",attachment.getBannerPlacement().getPlacementName()+" removed from pending ");
        }
        pendingAttachments.removeAll(shownAttachments);
        // Reset only on normal completion; if the loop throws, showPendingAds clears the flag so
        // later drains are not blocked.
        pendingInProgress.set(false);
    }

    public final void startPendingLoop() {
        // retries pending placements every two seconds; keeps running after errors
        new Thread() {
            @Override
            public void run() {
                // The outer loop restarts the sleep-and-drain cycle after any Throwable, so a
                // failure does not end the retries.
                while (true) {
                    try {
                        while (true) {
                            Thread.sleep(2000);
                            showPendingAds();
                        }
                    } catch (Throwable th) {
                        Log.d("lanbeto",th.getMessage());
                        th.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public final void registerAttachment(BannerPlacementAttachment attachment) {
        // Links the container back to the attachment and makes it the current attachment for its
        // placement, replacing any previous entry.
        attachment.getViewGroup().setBannerPlacementAttachment(attachment);
        attachmentsByPlacement.put(attachment.getBannerPlacement(), attachment);
    }

    public synchronized boolean showBannerAd(BannerPlacementAttachment rawAttachment) {
        Log.d("adlogvd",rawAttachment.getBannerPlacement().getPlacementName()+" to show");
        // While an earlier attachment's activity is alive, a new request for the same placement is
        // served through that earlier attachment, reusing its container and handler.
        BannerPlacementAttachment existingAttachment = attachmentsByPlacement.get(rawAttachment.getBannerPlacement());
        BannerPlacementAttachment attachment = rawAttachment;

        if (existingAttachment == null) {
            registerAttachment(rawAttachment);
        } else {
            // An attachment whose activity is gone has its container destroyed and is replaced by
            // the new one.
            if (existingAttachment.getBannerPlacement().getActivity().isDestroyed() || existingAttachment.getBannerPlacement().getActivity().isFinishing()) {
                if (existingAttachment.getViewGroup() != null) {
                    existingAttachment.getViewGroup().destroy();
                }
                registerAttachment(rawAttachment);
            } else {
                attachment = existingAttachment;
            }
        }

        boolean adShown = false;

        KempaMediationAdapter adapter = KempaMediationAdapter.getInstance();
        KempaBannerAd bannerAd = null;
        // While the monitor reports this placement as running, the call returns false without
        // requesting an ad or queueing the attachment.
        if (monitor.isAdRunning(attachment.getBannerPlacement())) {
            Log.d("adlogvd",attachment.getBannerPlacement().getPlacementName()+" already running");
            return adShown;
        }
        if (adapter != null) {
            bannerAd = adapter.getAdFromMediation(KempaBannerAd.class, attachment.getBannerPlacement().getSize());
        }

        Activity activity = null;
        activity = LanbetoLifeCycleListener.getInstance().getCurrentActivity();

        // With no current activity the attachment waits in the pending set.
        if (activity == null) {
            pendingAttachments.add(attachment);
            return adShown;
        }

        Activity placementActivity = attachment.getBannerPlacement().getActivity();
        // If the placement's activity is gone but the current activity has the same class, as with
        // a recreated instance, the placement moves to the current activity. A different class
        // returns false without queueing.
        if (placementActivity.isFinishing() || placementActivity.isDestroyed()) {

            if (activity.getClass() != placementActivity.getClass()) {
                return adShown;
            } else {
                attachment.getBannerPlacement().setActivity(activity);
                placementActivity = activity;
            }
        }

        if (bannerAd == null) {
            Log.d("adlogvd",attachment.getBannerPlacement().getPlacementName()+" no ads to pending");
            pendingAttachments.add(attachment);
            return adShown;
        }

        // Reached when the placement's activity is alive but is not the current one; the
        // attachment waits until that class is current again.
        if (activity.getClass()!= placementActivity.getClass()) {
            Log.d("adlogvd",attachment.getBannerPlacement().getPlacementName()+"wrong activity to pending");
            pendingAttachments.add(attachment);
            return adShown;
        }

        // An invisible container is queued and retried by the pending loop every two seconds.
        if(!attachment.getViewGroup().isVisible()) {
            Log.d("adlogvd",attachment.getBannerPlacement().getPlacementName()+"viewgroup invisible to pending");
            pendingAttachments.add(attachment);

            Log.d("adlog ","Placement "+attachment.getBannerPlacement().getPlacementName()+" container not in view port");
            return adShown;
        }

        // The handler, once called back, logs the impression and schedules the refresh for this
        // attachment.
        adShown = bannerAd.show(attachment.getViewGroup(), new ImpressionCompletionHandler(this, attachment, bannerAd));
Log.d("adlogvd",attachment.getBannerPlacement().getPlacementName()+" adshown status "+adShown);
        if (adShown) {
            BannerPlacementAttachment mappedAttachment = null;
            // Stops the refresh timer of the attachment that last filled this container in this
            // activity class, so the old timer no longer drives it.
            mappedAttachment = attachmentsByKey.get(buildAttachmentKey(attachment));
            if (mappedAttachment != null) {
                mappedAttachment.disableRefresh();
            }
            attachmentsByKey.put(buildAttachmentKey(attachment), attachment);
            // Marked only after a successful show; the check at the start of later calls reads
            // this state.
            monitor.markAdAsRunning(attachment.getBannerPlacement());
            if(attachment.getAdCompletionHandler()!=null) {
                attachment.getAdCompletionHandler().onAdReady(attachment.getBannerPlacement());
            }
        }


        return adShown;
    }

    public void showPendingAds() {
        try {
            drainPendingAds();
        } catch (Throwable th) {
            th.printStackTrace();
            // Clears the in-progress flag so a drain that threw does not block later drains.
            pendingInProgress.set(false);
        }
    }
}
