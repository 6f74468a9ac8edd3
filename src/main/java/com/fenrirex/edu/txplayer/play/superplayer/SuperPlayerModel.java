package com.fenrirex.edu.txplayer.play.superplayer;

/**
 * What the player plays: a title and the video's file id (its address), with the app id it
 * belongs to.
 */
public class SuperPlayerModel {
    public int appid;
    /**
     * SuperPlayerView parses this as a URI. When it is null or empty, nothing plays.
     */
    public String fileid;
    public String title;
}
