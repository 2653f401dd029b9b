/*
 * Routes each ad request (banner, open, full, video) to one of several IAd platform objects,
 * rotating through a per-task PollQueue of AdPos entries, and itself implements IAd so callers see
 * a single ad object. initAd must run first: on the UI thread it creates the platforms, fills the
 * queues in an order picked from C flags, then initialises each platform. Platforms report back
 * through onAdLoadSuccess and onAdLoadError, which update the entry's failure count and the
 * queue's last_success; a failure can then retry once on the last platform that succeeded for that
 * task. Every platform call is posted to the UI thread.
 */
package app.ad;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.shenhun.nao.MainActivity;

import s.C;
import s.Ch;

public class ADMgr implements IAd{
    /**
     * Used to create platforms and to post each platform call onto the UI thread.
     */
    private final Activity activity;

    public ADMgr(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Platforms created by init_manual, in creation order; cleared and refilled on each init, and
     * used only to call initAd on each.
     */
    List<IAd> ad_platforms = new LinkedList<>();

    /**
     * Ordered candidate list for one task; index is the next slot to hand out and wraps to 0, so
     * repeated polls cycle through the entries.
     */
    private class PollQueue {
        private int index = 0;
        private final List<AdPos> list = new ArrayList<>(4);
        final String task;
        /**
         * Most recent entry of this queue whose load succeeded; set by onAdLoadSuccess and reset
         * to null by onAdLoadError when it retries.
         */
        AdPos last_success = null;

        public PollQueue(String task){
            this.task = task;
        }

        /**
         * Appends rather than replaces: each given platform gets a new AdPos tagged with this task
         * and linked back to this queue, so one platform in two queues keeps separate failure
         * counts.
         */
        void addIAdList(IAd ...iads){
            for (IAd iad : iads){
                AdPos adPos = new AdPos(iad, task);
                adPos.queue = this;
                list.add(adPos);
            }
        }

        /**
         * Returns the entry at index and advances with wrap-around; with two entries, successive
         * calls give slots 0, 1, 0. On an empty list get throws, so callers go through pollEnable.
         */
        AdPos poll(){
            AdPos result = list.get(index);
            ++index;
            if (index == list.size()){
                index = 0;
            }
            return result;
        }

        /**
         * Makes at most list.size() polls, so each entry is checked once starting from the current
         * index; returns null when the queue is empty or every entry is disabled. Skipped entries
         * still advance the index.
         */
        AdPos pollEnable(){
            int time = list.size();
            for (int i = 0; i < time; ++i){
                AdPos result = poll();
                if (result.enable) return result;
            }
            return null;
        }

        void clear(){
            list.clear();
        }
    }

    static void log(String s){
        Log.i("[ADMgr] ", s);
    }


    /**
     * One platform's slot in one task queue, with its own failure count and enabled flag.
     */
    private class AdPos {
        final IAd ad;
        final String ad_name;
        final String task_name;
        boolean enable = true;
        int n_fail = 0;
        PollQueue queue;

        public AdPos(IAd iAd, String task_name) {
            ad = iAd;
            ad_name = iAd.name();
            this.task_name = task_name;
        }

        /**
         * Counts consecutive failures; when n_fail reaches 3 the slot is disabled and pollEnable
         * skips it from then on.
         */
        void onLoadFail(){
            ++n_fail;
            String task = ad_name + ":" + task_name;
            if (n_fail >= 3){
                enable = false;
                log(task + " 的fail为" + n_fail + "，现在已停用。");
            }else{
                log(task + " 的fail为" + n_fail);
            }
        }

        /**
         * Resets the failure streak to 0, logging the old count if it was nonzero; enable is not
         * set back to true here.
         */
        void onLoadSuccess(){
            String task = ad_name + ":" + task_name;
            if (n_fail != 0) {
                log(task + " 原先的fail为 " + n_fail + "，现在恢复为0");
            }
            n_fail = 0;
        }
    }

    /**
     * Names make_by_name accepts to choose which platform class to create.
     */
    static final String
        ks = "ks",
        gdt = "gdt",
        csj = "csj",
        bd = "bd"
        ;

    /**
     * Task names; each labels one PollQueue and selects that queue in findAdPos.
     */
    static final String
        task_ban = "ban",
        task_open = "open",
        task_video = "video",
        task_inter = "inter"
            ;

    PollQueue ban_queue = new PollQueue(task_ban);
    PollQueue open_queue = new PollQueue(task_open);
    PollQueue video_queue = new PollQueue(task_video);
    PollQueue inter_queue = new PollQueue(task_inter);

    /**
     * Platform whose banner was last requested, so removeBanner targets the same one; null before
     * any load and after removal.
     */
    IAd last_ban = null;

    @Override
    public void initAd() {
        // The whole setup runs later on the UI thread, so queues are filled only once this post
        // executes.
        activity.runOnUiThread(this::init_manual);
    }

    /**
     * ban_queue gets only the csj platform. With C.first_in set, csj is tried first for open,
     * inter and video; otherwise gdt goes first. Each platform's own initAd runs last, after all
     * queues are filled.
     */
    void init_manual(){
        ad_platforms.clear();

        IAd tt_ad = make_by_name(csj);
        ad_platforms.add(tt_ad);
        IAd gdt_ad = make_by_name(gdt);
        ad_platforms.add(gdt_ad);

        ban_queue.addIAdList(tt_ad);

        if (C.first_in){
            open_queue.addIAdList(tt_ad, gdt_ad);
            inter_queue.addIAdList(tt_ad, gdt_ad);
            video_queue.addIAdList(tt_ad, gdt_ad);
        }else{
            open_queue.addIAdList(gdt_ad, tt_ad);
            inter_queue.addIAdList(gdt_ad, tt_ad);
            video_queue.addIAdList(gdt_ad, tt_ad);
        }

        // In this case video and inter keep only csj and ban_queue is left empty, so pollEnable
        // returns null and loadBanner does nothing.
        if (C.release && C.first_in && C.channel_id == Ch.hw){
            video_queue.clear();
            video_queue.addIAdList(tt_ad);
            inter_queue.clear();
            inter_queue.addIAdList(tt_ad);
            ban_queue.clear();
        }

        for (IAd iAd : ad_platforms){
            iAd.initAd();
        }
    }

    /**
     * Returns null for any name other than gdt, csj or ks.
     */
    IAd make_by_name(String name){
        return
            gdt.equals(name) ? new GDTAd(activity, this) :
            csj.equals(name) ? new CSJAd(activity, this) :
            ks.equals(name) ? new KSAd(activity, this) :
            null;
    }

    @Override
    public void loadBanner() {
        // The chosen platform is recorded before posting so removeBanner targets it; nothing
        // happens when no enabled banner entry exists.
        AdPos adPos = ban_queue.pollEnable();
        if (adPos != null) {
            last_ban = adPos.ad;
            activity.runOnUiThread(adPos.ad::loadBanner);
        }
    }

    @Override
    public void removeBanner() {
        // last_ban is cleared at once while the removal runs later on the UI thread, so a second
        // call does nothing.
        if (last_ban != null){
            activity.runOnUiThread(last_ban::removeBanner);
            last_ban = null;
        }
    }


    @Override
    public void loadOpenThenShow() {
        AdPos adPos = open_queue.pollEnable();

        if (adPos != null)
            activity.runOnUiThread(adPos.ad::loadOpenThenShow);
    }

    @Override
    public void loadFullThenShow() {
        AdPos adPos = inter_queue.pollEnable();
        if (adPos != null)
            activity.runOnUiThread(adPos.ad::loadFullThenShow);
    }

    @Override
    public void loadVideoThenShow() {
        AdPos adPos = video_queue.pollEnable();
        if (adPos != null)
            activity.runOnUiThread(adPos.ad::loadVideoThenShow);
    }

    /**
     * Maps a task name to its queue, falling back to open_queue for an unknown name, then returns
     * the first entry whose ad_name matches, or null.
     */
    AdPos findAdPos(String task_name, String ad_name){
        PollQueue l = open_queue;
        switch (task_name){
            case task_open: l = open_queue; break;
            case task_ban:  l = ban_queue; break;
            case task_inter:  l = inter_queue; break;
            case task_video:  l = video_queue; break;
        }
        for (AdPos adPos : l.list){
            if (adPos.ad_name.equals(ad_name)){
                return adPos;
            }
        }
        return null;
    }

    /**
     * Counts the failure, then retries once with the queue's last successful entry if it differs
     * from the failing one. last_success is cleared first, so a further failure does not retry
     * until another success is recorded. Example: gdt fails for video after csj last succeeded, so
     * csj's loadVideoThenShow is posted and last_success becomes null.
     */
    void onAdLoadError(String task_name, String ad_name, int code, String msg) {
        AdPos adPos = findAdPos(task_name, ad_name);
        adPos.onLoadFail();
        if (adPos.queue.last_success != null && adPos.queue.last_success != adPos){
            AdPos last_success = adPos.queue.last_success;
            adPos.queue.last_success = null;
            log(String.format("%s 加载失败了，这里尝试加载 %s", ad_name + ":" + task_name, last_success.ad_name + ":" + last_success.task_name));
            if (task_name.equals(task_open)){
                activity.runOnUiThread(last_success.ad::loadOpenThenShow);
            }else if (task_name.equals(task_inter)){
                activity.runOnUiThread(last_success.ad::loadFullThenShow);
            }else if (task_name.equals(task_video)){
                activity.runOnUiThread(last_success.ad::loadVideoThenShow);
            }else if (task_name.equals(task_ban)){
                // last_ban moves to the retry platform so removeBanner removes the right banner.
                last_ban = last_success.ad;
                activity.runOnUiThread(last_success.ad::loadBanner);
            }
        }else{
            log(String.format("%s 加载失败了，并且不再尝试了。", ad_name + ":" + task_name));
        }
    }

    /**
     * Makes this entry the queue's fallback for later failures and resets its failure streak.
     */
    void onAdLoadSuccess(String task_name, String ad_name) {
        AdPos adPos = findAdPos(task_name, ad_name);
        adPos.queue.last_success = adPos;
        log(String.format("%s 加载成功，记录到 queue 中。", ad_name + ":" + task_name));
        adPos.onLoadSuccess();
    }
}
