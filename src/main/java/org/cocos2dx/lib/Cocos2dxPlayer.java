/*
 * Plays one music stream through the BASS audio library. The handle chan is 0 while nothing is
 * open. load or setDataSource opens the output device through init if needed, creates a looping
 * stream and applies the stored volume. The playback and control methods return early while chan
 * is 0, and stop frees the stream and resets chan. Callers reach the shared object through
 * getInstance, while the device state in initOk is static.
 */
package org.cocos2dx.lib;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.un4seen.bass.BASS;

public class Cocos2dxPlayer
{
    private static Cocos2dxPlayer instance;

    /**
     * Opens the default output device at 44100 Hz; once that succeeds, later calls return true
     * without calling BASS_Init again, while a failure leaves initOk false so the next call
     * retries.
     */
    public static boolean init() {
        if (initOk) return initOk;

        initOk = BASS.BASS_Init(-1, 44100, 0);
        Log.i("Cocos2dxPlayer", "init: " + initOk);
        return initOk;
    }


	/**
	 * Handle of the current BASS stream; 0 means no stream is open.
	 */
	private int chan = 0;

    private static boolean initOk = false;

    /**
     * Kept across streams and applied to each new one in load and setDataSource.
     */
    private float musicVolume = 1.0f;

    private boolean isLoop = false;



    /**
     * Turns the byte position into seconds using the stream's own sample format; with no stream it
     * returns 0.
     */
    public float GetCurrentTime()
    {
        if( chan == 0 )
            return 0;
        long position = BASS.BASS_ChannelGetPosition(chan, BASS.BASS_POS_BYTE); // position in bytes
        double seconds = BASS.BASS_ChannelBytes2Seconds(chan, position);
        return (float) seconds;
    }


    void error(String who) {
        Log.e("Coco2dxPlayer",String.format("%s\n(error code: %d)", who, BASS.BASS_ErrorGetCode()));

    }

    public boolean isPlaying()
    {
        if( chan == 0 )
            return false;
        return BASS.BASS_ChannelIsActive(chan)==BASS.BASS_ACTIVE_PLAYING;
    }

    public boolean load(String mediaFile ) {

        if (!init()) {
            error("Can't initialize device");
            return false;
        }
        // The stream is created with the loop flag set, so a fresh stream loops until
        // setLooping(false) is called.
        chan = BASS.BASS_StreamCreateFile(mediaFile,0, 0, BASS.BASS_SAMPLE_LOOP);
        if (chan==0) {
            error("Can't initialize BASS_StreamCreateFile");
            return false;
        }
        BASS.BASS_ChannelSetAttribute( chan, BASS.BASS_ATTRIB_VOL, musicVolume );
        return true;
    }

	public void pause()
    {
        if( chan == 0 )
            return;
        BASS.BASS_ChannelPause(chan);
    }

    public void play()
    {
        if( chan == 0 )
            return;
        // Passing true restarts the stream from its beginning, unlike resume.
        BASS.BASS_ChannelPlay(chan,true);

    }

    public void prepare() {

    }

    public void release() {
        stop();

    }

    public void resume() {
        if( chan ==0 )
            return;

        // Passing false continues from the current position.
        BASS.BASS_ChannelPlay(chan, false);
    }

    public void seekTo(float time) {
        if( chan ==0 )
            return;

        // A paused or stopped channel is resumed first, so seekTo also starts playback.
        if( BASS.BASS_ChannelIsActive(chan) != BASS.BASS_ACTIVE_PLAYING) {
            resume();
        }

        // For example, on a 44100 Hz 16-bit stereo stream, 2.0 seconds becomes 352800 bytes.
        long bytepos = BASS.BASS_ChannelSeconds2Bytes( chan, time); // the time to position in bytes
        BASS.BASS_ChannelSetPosition( chan, bytepos, BASS.BASS_POS_BYTE); // seek to position
    }


    public boolean setDataSource(ParcelFileDescriptor afd, long offset, long length) {
        if (!init()) {
            error("Can't initialize device");
            return false;
        }
        // Same steps as load, but the stream reads the byte range that starts at offset and spans
        // length within the descriptor.
        chan = BASS.BASS_StreamCreateFile(afd, offset, length,BASS.BASS_SAMPLE_LOOP);
        if (chan==0) {
            error("Can't initialize BASS_StreamCreateFile");
            return false;
        }
        BASS.BASS_ChannelSetAttribute( chan, BASS.BASS_ATTRIB_VOL, musicVolume );
        return true;
    }

    public void setLooping(boolean isLoop) {
        if( chan ==0 )
            return;

        // The flag is recorded only while a stream exists.
        this.isLoop = isLoop;
        if( isLoop ) {
            // BASS_ChannelFlags changes only the bits in the mask, here the loop bit.
            BASS.BASS_ChannelFlags(chan, BASS.BASS_SAMPLE_LOOP, BASS.BASS_SAMPLE_LOOP);
        }else{
            BASS.BASS_ChannelFlags(chan, 256, BASS.BASS_SAMPLE_LOOP);
        }
    }

    public void setVolume(float playerVolume,float soundFXVolume) {
        if( chan ==0 )
            return;
        // Values above 1 are ignored and leave both the stored and the applied volume unchanged.
        if( playerVolume > 1.0f)
            return ;
        this.musicVolume = playerVolume;

        BASS.BASS_ChannelSetAttribute( chan, BASS.BASS_ATTRIB_VOL, this.musicVolume );


    }

    public void start() {
        play();
    }

    public void stop() {
        if( chan ==0 )
            return;
        // The stream is freed as well as stopped, so play and resume do nothing until a new load.
        BASS.BASS_ChannelStop(chan);

        BASS.BASS_StreamFree(chan);
        chan = 0;
    }

    public static Cocos2dxPlayer getInstance()
    {
        // Created on the first call and reused after that.
        if( instance == null )
        {
            instance = new Cocos2dxPlayer();
        }

        return instance;
    }

}
