/*
 * Holds what every ad network shares: one optional listener and an auto-load flag. Subclasses
 * start a request in load() and report its outcome through cached(), failed() and closed().
 * closed() is also where auto-load asks for the next ad. onDestroy() clears both, so later
 * callbacks reach no one and no further loads begin.
 */
package com.melvevio.android.ads;

/**
 * A full-screen ad of one network. The network's callbacks go through cached(), failed() and
 * closed(), so auto-loading and a missing listener are handled here for both networks.
 */
public abstract class FullAds {

    public interface Listener
    {
        void onClosed();
        void onCached();
        void onFailed();
    }

    private Listener listener;
    private boolean autoLoad = false;

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public abstract void load();

    public abstract void show();

    public abstract boolean isLoaded();

    /**
     * With auto-load on, the next ad is asked for each time one is closed, so one is ready when
     * the game asks.
     */
    public void setAutoLoad(boolean autoLoad)
    {
        this.autoLoad = autoLoad;
        // Switching auto-load on also starts a first load at once. Switching it off cancels
        // nothing already in flight.
        if( autoLoad ) load();
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    // Nothing may call back into an activity that is gone.
    public void onDestroy()
    {
        autoLoad = false;
        listener = null;
    }

    protected void cached()
    {
        if( listener != null ) listener.onCached();
    }

    protected void failed()
    {
        if( listener != null ) listener.onFailed();
    }

    protected void closed()
    {
        // The listener hears of the close before the next load is requested.
        if( listener != null ) listener.onClosed();
        if( autoLoad ) load();
    }
}
