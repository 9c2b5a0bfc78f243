// Stand-in for the BASS audio library's Java binding (com.un4seen.bass.BASS), which the engine's
// music player calls. No sound is made: each stream keeps the state a real one has. A stream is the
// bytes of an opened file, played as 16-bit stereo at the rate given to BASS_Init, so its position
// moves with the clock while it plays, loops or stops at the end, and can be paused, sought,
// stopped and freed; volume and flags are kept per channel.
package com.un4seen.bass;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BASS {
    public static final int BASS_OK = 0;
    public static final int BASS_ERROR_FILEOPEN = 2;
    public static final int BASS_ERROR_HANDLE = 5;
    public static final int BASS_ERROR_POSITION = 7;
    public static final int BASS_ERROR_INIT = 8;
    public static final int BASS_ERROR_ALREADY = 14;
    public static final int BASS_ERROR_ILLTYPE = 19;
    public static final int BASS_ERROR_NOPLAY = 24;

    // Not bit 0x100: the player clears looping by passing 256 under this mask.
    public static final int BASS_SAMPLE_LOOP = 4;
    public static final int BASS_POS_BYTE = 0;
    public static final int BASS_ATTRIB_VOL = 2;
    public static final int BASS_ACTIVE_STOPPED = 0;
    public static final int BASS_ACTIVE_PLAYING = 1;
    public static final int BASS_ACTIVE_PAUSED = 3;

    private static class Channel {
        long length;
        long position;
        long playingSince;
        int state = BASS_ACTIVE_STOPPED;
        float volume = 1.0f;
        int flags;
    }

    private static final Map<Integer, Channel> channels = new HashMap<>();
    private static boolean initialized = false;
    private static int bytesPerSecond;
    private static int nextHandle = 1;
    private static int errorCode = BASS_OK;

    private static boolean fail(int code) {
        errorCode = code;
        return false;
    }

    private static Channel channel(int handle) {
        Channel ch = channels.get(handle);
        if (ch == null) {
            errorCode = BASS_ERROR_HANDLE;
            return null;
        }
        // Brings the position up to the clock for a playing stream.
        if (ch.state == BASS_ACTIVE_PLAYING) {
            long now = SystemClock.uptimeMillis();
            // The position moves only when a call looks the channel up, not in real time as in
            // BASS. At 44100 Hz, 10 ms adds 1764 bytes, kept a multiple of 4.
            long pos = ch.position + (now - ch.playingSince) * bytesPerSecond / 1000 / 4 * 4;
            if (pos >= ch.length) {
                if ((ch.flags & BASS_SAMPLE_LOOP) != 0 && ch.length > 0) {
                    pos = pos % ch.length;
                } else {
                    pos = ch.length;
                    ch.state = BASS_ACTIVE_STOPPED;
                }
            }
            ch.position = pos;
            ch.playingSince = now;
        }
        errorCode = BASS_OK;
        return ch;
    }

    private static synchronized int createStream(long length, int flags) {
        Channel ch = new Channel();
        ch.length = length;
        ch.flags = flags;
        int handle = nextHandle++;
        channels.put(handle, ch);
        errorCode = BASS_OK;
        return handle;
    }

    /**
     * Device and flags are ignored, where BASS picks the output device by them.
     */
    public static synchronized boolean BASS_Init(int device, int freq, int flags) {
        if (initialized) {
            return fail(BASS_ERROR_ALREADY);
        }
        initialized = true;
        bytesPerSecond = freq * 4;
        errorCode = BASS_OK;
        return true;
    }

    public static synchronized int BASS_StreamCreateFile(String file, long offset, long length, int flags) {
        if (!initialized) {
            fail(BASS_ERROR_INIT);
            return 0;
        }
        File f = new File(file);
        if (!f.isFile() || !f.canRead() || offset > f.length()) {
            fail(BASS_ERROR_FILEOPEN);
            return 0;
        }
        long available = f.length() - offset;
        return createStream(length == 0 || length > available ? available : length, flags);
    }

    public static synchronized int BASS_StreamCreateFile(ParcelFileDescriptor fd, long offset, long length, int flags) {
        if (!initialized) {
            fail(BASS_ERROR_INIT);
            return 0;
        }
        if (fd == null || !fd.getFileDescriptor().valid()) {
            fail(BASS_ERROR_FILEOPEN);
            return 0;
        }
        if (length == 0) {
            long size = fd.getStatSize();
            if (size < offset) {
                fail(BASS_ERROR_FILEOPEN);
                return 0;
            }
            length = size - offset;
        }
        return createStream(length, flags);
    }

    public static synchronized boolean BASS_StreamFree(int handle) {
        if (channels.remove(handle) == null) {
            return fail(BASS_ERROR_HANDLE);
        }
        errorCode = BASS_OK;
        return true;
    }

    public static synchronized boolean BASS_ChannelSetAttribute(int handle, int attrib, float value) {
        Channel ch = channel(handle);
        if (ch == null) {
            return false;
        }
        // Only volume is kept; other attributes that BASS supports fail here with ILLTYPE.
        if (attrib != BASS_ATTRIB_VOL) {
            return fail(BASS_ERROR_ILLTYPE);
        }
        ch.volume = value;
        return true;
    }

    public static synchronized boolean BASS_ChannelPlay(int handle, boolean restart) {
        Channel ch = channel(handle);
        if (ch == null) {
            return false;
        }
        if (restart || ch.position >= ch.length) {
            ch.position = 0;
        }
        ch.state = BASS_ACTIVE_PLAYING;
        ch.playingSince = SystemClock.uptimeMillis();
        return true;
    }

    public static synchronized boolean BASS_ChannelPause(int handle) {
        Channel ch = channel(handle);
        if (ch == null) {
            return false;
        }
        if (ch.state != BASS_ACTIVE_PLAYING) {
            return fail(BASS_ERROR_NOPLAY);
        }
        ch.state = BASS_ACTIVE_PAUSED;
        return true;
    }

    public static synchronized boolean BASS_ChannelStop(int handle) {
        Channel ch = channel(handle);
        if (ch == null) {
            return false;
        }
        ch.state = BASS_ACTIVE_STOPPED;
        return true;
    }

    public static synchronized int BASS_ChannelIsActive(int handle) {
        Channel ch = channel(handle);
        return ch == null ? BASS_ACTIVE_STOPPED : ch.state;
    }

    public static synchronized long BASS_ChannelGetPosition(int handle, int mode) {
        Channel ch = channel(handle);
        if (ch == null) {
            return -1;
        }
        if (mode != BASS_POS_BYTE) {
            fail(BASS_ERROR_ILLTYPE);
            return -1;
        }
        return ch.position;
    }

    public static synchronized boolean BASS_ChannelSetPosition(int handle, long pos, int mode) {
        Channel ch = channel(handle);
        if (ch == null) {
            return false;
        }
        if (mode != BASS_POS_BYTE) {
            return fail(BASS_ERROR_ILLTYPE);
        }
        if (pos < 0 || pos > ch.length) {
            return fail(BASS_ERROR_POSITION);
        }
        ch.position = pos;
        return true;
    }

    public static synchronized double BASS_ChannelBytes2Seconds(int handle, long pos) {
        if (channel(handle) == null) {
            return -1;
        }
        return (double) pos / bytesPerSecond;
    }

    public static synchronized long BASS_ChannelSeconds2Bytes(int handle, double pos) {
        if (channel(handle) == null) {
            return -1;
        }
        return (long) (pos * bytesPerSecond) / 4 * 4;
    }

    public static synchronized int BASS_ChannelFlags(int handle, int flags, int mask) {
        Channel ch = channel(handle);
        if (ch == null) {
            return -1;
        }
        ch.flags = (ch.flags & ~mask) | (flags & mask);
        return ch.flags;
    }

    /**
     * One code shared by all threads, where BASS keeps the last error per thread.
     */
    public static synchronized int BASS_ErrorGetCode() {
        return errorCode;
    }

    /** Test hook: the volume of the stream opened last, or -1 once it is freed. */
    public static synchronized float lastStreamVolume() {
        Channel ch = channels.get(nextHandle - 1);
        return ch == null ? -1 : ch.volume;
    }
}
