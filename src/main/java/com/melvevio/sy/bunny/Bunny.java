/*
 * A libGDX game that talks to the platform only through Callback message codes. create() installs
 * an input processor and sends 0 and then 1. The platform later calls startGame(). After that,
 * each tap counts a finished level and sends 2, while back sends -1 at any time. render() only
 * clears the screen to a colour showing whether the game has started.
 */
package com.melvevio.sy.bunny;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;

public class Bunny extends ApplicationAdapter {

    private static final String TAG = "Bunny";

    private final Callback callback;

    // Set on Android's main thread, read on the GL thread.
    private volatile boolean started = false;
    // Levels finished, counted on the GL thread.
    private int level = 0;

    public Bunny(Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public void create()
    {
        // The back key asks to quit through the launcher, so it must not close the activity itself.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Until the enter ad is done there is no level to finish.
                if( !started ) return false;
                // A tap finishes the level; the next one begins at once.
                level++;
                Gdx.app.log(TAG, "level " + level + " finished");
                // Sent once for every counted tap, so three taps send 2 three times.
                callback.sendMessage(2);
                return true;
            }

            @Override
            public boolean keyDown(int keycode) {
                if( keycode != Input.Keys.BACK ) return false;
                // Back is handled even before startGame(), so quitting works during the enter ad.
                callback.sendMessage(-1);
                return true;
            }
        });

        // The launcher builds its ads on ready, so it goes before the enter ad.
        callback.sendMessage(0);
        callback.sendMessage(1);
    }

    public void startGame()
    {
        Gdx.app.log(TAG, "game started");
        // The volatile write means the GL thread's next touchDown sees the change without any
        // locking.
        started = true;
    }

    @Override
    public void render()
    {
        // No art yet: one colour while the enter ad is up, another while a level is played.
        if( started ) Gdx.gl.glClearColor(0.4f, 0.8f, 0.3f, 1);
        else Gdx.gl.glClearColor(0.1f, 0.1f, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
}
