/*
 * Common contract of the ad adapters: SDK init, load-then-show calls, banner handling and an
 * identifier.
 */
package app.ad;

public interface IAd {
    public void initAd();
    public void loadOpenThenShow();
    public void loadFullThenShow();
    public void loadVideoThenShow();
    public void loadBanner();
    public void removeBanner();

    /**
     * 唯一标识
     */
    public default String name() { return "iad"; }
}
