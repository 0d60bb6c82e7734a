/*
 * Manages a fixed-size table of MediaPlayer subclasses, one per numbered slot, behind static
 * methods that pass each call to one shared instance. init must run first, then setCapacity: init
 * supplies the Context and the instance, and setCapacity creates the slot array. A slot is claimed
 * with allocateSlot, loaded with loadAssetSlot, played with playSound and freed with releaseSlot
 * or unloadSlot. When playback completes, the native method g receives the slot and the id given
 * when play started.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

import app.net.Result;

import support.util.FileStorage;

public class SoundPlayer extends MediaPlayer {

    /**
     * Per-slot state: source and the four flags appear in the log line, and slot and id are passed
     * to the native completion callback.
     */
    private String source = null;
    private boolean prepared = false;
    private boolean playing = false;
    private boolean looping = false;
    private boolean finished = false;
    private int slot;
    private int id;

    /**
     * The static slot table is shared by all calls; slotsInUse rises in findFreeSlot and falls in
     * releaseSlotAt.
     */
    private static int slotsInUse;
    private static Context context;
    private static SoundPlayer[] players;
    private static SoundPlayer instance;
    private static int capacity;

    /**
     * Multiplies every volume; it starts at 0.0, so playback is silent until setBaseVolume is
     * called.
     */
    private static double baseVolume;

    SoundPlayer() {}

    /**
     * Must run before any other static method, because each of them dereferences instance.
     */
    static public void init(Context ctx) {

        context = ctx;

        instance = new SoundPlayer();

    }

    synchronized private void log() {
        for (int i = 0; i < capacity; i++) {
            SoundPlayer mp = players[i];
            if (mp != null) {
                Log.d("", FileStorage.decodeXor("") + i + Result.decode("")
                        + mp.source + FileStorage.decodeXor("")
                        + (mp.looping ? Result.decode("") : "") + (mp.prepared ? FileStorage.decodeXor("") : "")
                        + (mp.playing ? Result.decode("") : "") + (mp.finished ? FileStorage.decodeXor("") : "")
                        + Result.decode(""));
            }
        }
    }


    /**
     * Sets a URI source made from a prefixed name and prepares it synchronously. It returns false
     * for an out-of-range or empty slot or an IOException; other exceptions from setDataSource or
     * prepare propagate.
     */
    synchronized private boolean loadUri(final int slot, final String fullname) {
        boolean res = true;
        
        if (slot >= 0 && slot < capacity) {
            SoundPlayer mp = players[slot];
            if (mp != null) {
                try {
                    mp.source = fullname;
                    Uri uri = Uri.parse(FileStorage.decodeXor("")+fullname);
                    mp.setDataSource(context, uri);

                    mp.prepare();
                    mp.prepared = true;
                } catch (java.io.IOException e) {
                    res = false;
                }
            } else {
                res = false;
            }
        } else {
            res = false;
        }
        return res;
    }


    /**
     * Loads an asset into an allocated slot and prepares it synchronously, so playSound can start
     * it at once. An out-of-range or empty slot, or an IOException from openFd, setDataSource or
     * prepare, yields false.
     */
    synchronized private boolean loadAssetFile(final int slot, final String filename) {
        boolean res;
        try {
            if (slot >= 0 && slot < capacity) {
                SoundPlayer mp = players[slot];
                if (mp != null) {

                    mp.source = filename;
                    AssetFileDescriptor fd = context.getAssets().openFd(filename);
                    if (fd == null) {
                        return false;
                    }
                    mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    // MediaPlayer permits closing the descriptor once setDataSource has returned.
                    fd.close();
                    mp.prepare();
                    mp.prepared = true;
                    res = true;
                } else {
                    res = false;
                }
            } else {
                res = false;
            }
        } catch (IOException e) {
            res = false;
        }
        return res;
    }

    /**
     * Replaces the slot table with capacity empty entries; call it before any slot is allocated.
     */
    public static void setCapacity(int i) {
        capacity = i;
        players = new SoundPlayer[capacity];
        for (int j = 0; j < capacity; j++) players[j] = null;
    }

    /**
     * Calls releaseSlotAt on the slot's own player, but that method works on the shared static
     * table, so the effect is the same as releaseSlot.
     */
    static public void unloadSlot(int handle) {
        if (handle >= 0 && handle < capacity) {
            SoundPlayer mp = players[handle];
            if (mp != null) {
                mp.releaseSlotAt(handle);
            }
        }
    }

    // Native callback invoked when a slot finishes playing
    private static native void g(int slot, int id);

    static public boolean loadAssetSlot(int slot, String filename) {
        return instance.loadAssetFile(slot, filename);
    }

    /**
     * Fills the lowest empty slot with a new player and returns its index, or -1 when all capacity
     * slots are taken; with capacity 4 and slots 0 and 1 in use, it returns 2.
     */
    private int findFreeSlot() {
        synchronized (this) {
            for (int i = 0; i < capacity; i++) {
                if (players[i] == null) {
                    players[i] = new SoundPlayer();
                    players[i].slot = i;
                    slotsInUse++;
                    return i;
                }
            }
        }
        return -1;
    }

    static public int allocateSlot() {
        return instance.findFreeSlot();
    }


    /**
     * Releases the player's media resources and clears the slot so findFreeSlot can reuse it;
     * out-of-range or empty handles are ignored.
     */
    private void releaseSlotAt(int handle) {
        synchronized (this) {
            if (handle >= 0 && handle < capacity) {
                if (players[handle] != null) {
                    players[handle].release();
                    slotsInUse--;
                    players[handle] = null;
                }

            }
        }
    }

    static public void releaseSlot(int slot) {
        instance.releaseSlotAt(slot);
    }

    /**
     * Does nothing for an out-of-range or empty slot; the slot should already be loaded and
     * prepared.
     */
    private void playSlot(final int slot, final int id, final int level, final int pan) {
        if (slot >= 0 && slot < capacity) {
            SoundPlayer mp = players[slot];
            if (mp != null) {
                mp.playing = true;
                mp.finished = false;
                mp.id = id;
                // level and pan are in thousandths, scaled by baseVolume, for the left and right
                // channels; with baseVolume 1.0, level 800 and pan 500 give 0.8 left and 0.5
                // right.
                mp.setVolume((float) (level * baseVolume / 1000), (float) (pan * baseVolume / 1000));
                // A new listener is attached on each play; it marks the player finished and
                // reports its slot and id to native code.
                mp.setOnCompletionListener(new OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ((SoundPlayer) mp).finished = true;
                        SoundPlayer.g(((SoundPlayer) mp).slot, ((SoundPlayer) mp).id);
                    }

                });

                // Rewinds so that a slot that has already played starts again from the beginning.
                mp.seekTo(0);
                mp.start();
            }
        }
    }

    static public void playSound(int slot, int id, int level, int pan) {
        SoundPlayer.instance.playSlot(slot, id, level, pan);
    }

    static public void setBaseVolume(double v) {
        baseVolume = v;
    }

    static public void logAllSlots() {
        instance.log();
    }
}
