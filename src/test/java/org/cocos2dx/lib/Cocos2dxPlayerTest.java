package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.un4seen.bass.BASS;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxPlayerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * The player is one shared instance, so every test releases it afterwards.
     */
    private final Cocos2dxPlayer player = Cocos2dxPlayer.getInstance();
    private String music;

    /** Two seconds of 16-bit stereo sound at 44100 Hz. */
    @Before
    public void writeMusic() throws Exception {
        File file = dir.newFile("bgm.mp3");
        // 2 s × 44100 frames × 4 bytes per frame (2 channels × 2 bytes) = 352800 bytes.
        Files.write(file.toPath(), new byte[2 * 44100 * 4]);
        music = file.getPath();
    }

    @After
    public void release() {
        player.release();
    }

    @Test
    public void aLoadedFilePlaysPausesResumesAndSeeks() {
        assertTrue(player.load(music));
        player.play();
        // Playback time moves only when the main looper is idled, so positions match to within
        // 0.001 s.
        advance(500);
        assertPlayingAt(true, 0.5f);

        player.pause();
        // A paused second leaves the position unchanged at 0.5 s.
        advance(1000);
        assertPlayingAt(false, 0.5f);

        player.resume();
        advance(250);
        assertPlayingAt(true, 0.75f);

        player.pause();
        player.seekTo(1.5f); // seeking a paused track plays on from there
        advance(250);
        assertPlayingAt(true, 1.75f);
    }

    @Test
    public void aFileLoopsUntilLoopingIsTurnedOffThenStopsAtItsEnd() {
        player.load(music);
        player.play();
        // Looping is on without any call: 2.5 s on a 2 s track wraps round to 0.5 s.
        advance(2500);
        assertPlayingAt(true, 0.5f);

        player.setLooping(false);
        // From 0.5 s the end comes after 1.5 s; the extra 0.5 s shows the track stops and stays at
        // 2 s.
        advance(2000);
        assertPlayingAt(false, 2f);
    }

    @Test
    public void aVolumeAboveOneIsIgnoredAndTheLastVolumeCarriesToTheNextFile() {
        player.load(music);
        player.setVolume(0.4f, 1f);
        // 1.5 is out of range and dropped, so the volume stays 0.4.
        player.setVolume(1.5f, 1f);
        assertEquals(0.4f, BASS.lastStreamVolume(), 0f);

        player.stop();
        player.load(music);
        assertEquals(0.4f, BASS.lastStreamVolume(), 0f);
    }

    @Test
    public void aMissingFileFailsToLoadAndNothingPlays() {
        assertFalse(player.load(new File(dir.getRoot(), "missing.mp3").getPath()));
        player.play();
        assertFalse(player.isPlaying());
        // A failed load leaves the position at zero and play does nothing.
        assertEquals(0f, player.GetCurrentTime(), 0f);
    }

    private void assertPlayingAt(boolean playing, float seconds) {
        assertEquals(playing, player.isPlaying());
        assertEquals(seconds, player.GetCurrentTime(), 0.001f);
    }

    /**
     * Runs the tasks that fall due within that many milliseconds on the paused main looper.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
