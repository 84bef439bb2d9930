/*
 * A one-way channel from the game to its host, carrying one int per message.
 */
package com.melvevio.sy.bunny;

/**
 * How the game talks to the platform: 0 ready, 1 show the enter ad, 2 a level is finished,
 * -1 exit.
 */
public interface Callback {

    void sendMessage(int message);
}
