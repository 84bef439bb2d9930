/*
 * Launches the Bunny game on Android and ties its numeric messages to full-screen ads. The game
 * calls its Callback, which reposts each code onto a Handler; code 0 builds the ad objects, 1
 * loads the entry ad, 2 shows a level ad and -1 exits. Message 0 must arrive before 1, 2 or -1,
 * since those use ad fields it creates. The game itself is started only once the entry ad closes
 * or fails.
 */
package com.melvevio.sy.bunny.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.melvevio.android.ads.AdmobAds;
import com.melvevio.android.ads.FullAds;
import com.melvevio.android.ads.StartappAds;
import com.melvevio.sy.bunny.Bunny;
import com.melvevio.sy.bunny.Callback;

public class AndroidLauncher extends AndroidApplication {

    public  static final String ADMOB_ID = "ca-app-pub-0000000000000000/0000000000";
    public  static final String STARTAPP_ID = "000000000";

    private  static final String TAG = "AndroidLauncher";

    private FullAds enterAds;
    private FullAds exitAds;
    private FullAds levelAds1;
    private FullAds levelAds2;
    /**
     * Counts level-ad requests; its parity chooses which provider shows the next one.
     */
    private int levelAdCount = 0;

    private Bunny game;

    /**
     * Bound to the looper of the thread that constructs the activity, so game messages are handled
     * there.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            // game ready
            if( msg.what == 0 )
            {
                onGameReady();
             } else
            // show the enter ads
            if( msg.what == 1 )
            {
                enterAds.load();
            } else
            // show a level ads, alternating between the two providers
            if( msg.what == 2 )
            {
                levelAdCount++;
                // First request makes the count 1, odd, so levelAds1 shows; the second makes it 2
                // and levelAds2 shows.
                if( levelAdCount % 2 == 0) levelAds2.show();
                else levelAds1.show();
            }
            else
            // exit, showing the exit ads when one is ready
            if( msg.what == -1 )
            {
                // With no loaded exit ad the app quits at once instead of waiting.
                if(exitAds.isLoaded()) {
                    exitAds.show();
                } else {
                    Gdx.app.exit();
                }
            }
        }
    };

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
		// Every code the game sends is logged and posted to the handler.
		game =new  Bunny(new Callback() {
            @Override
            public void sendMessage(int message) {
                Gdx.app.log(TAG,"sendMessage = " + message);
                handler.sendEmptyMessage(message);
            }
        });
		initialize(game, config);

    }

    private void onGameReady()
    {
        enterAds = new StartappAds(this,STARTAPP_ID);
        // The entry ad shows itself once cached; closing or failing both call startGame, so the
        // game starts either way.
        enterAds.setListener(new FullAds.Listener() {
            @Override
            public void onClosed() {
                startGame();
            }

            @Override
            public void onCached() {
               enterAds.show();
            }

            @Override
            public void onFailed() {
                startGame();
            }
        });

        exitAds = new StartappAds(this,STARTAPP_ID);
        // Closing the exit ad quits the app.
        exitAds.setListener(new FullAds.Listener() {
            @Override
            public void onClosed() {
                Gdx.app.exit();
            }

            @Override
            public void onCached() {

            }

            @Override
            public void onFailed() {

            }
        });

        levelAds1 = new AdmobAds(this,ADMOB_ID);
        levelAds2 = new StartappAds(this,STARTAPP_ID);
    }

    private  void startGame()
    {
        game.startGame();

        // Level and exit ads begin loading only after the game has started.
        levelAds1.setAutoLoad(true);
        levelAds2.setAutoLoad(true);
        exitAds.load();
    }

    @Override
    protected void onResume() {

        // The ad fields stay null until message 0 arrives, hence these checks.
        if(enterAds != null) enterAds.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {

        if( enterAds != null)  enterAds.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        if(exitAds != null) exitAds.onDestroy();
        if(enterAds != null) enterAds.onDestroy();
        super.onDestroy();
    }
}
