/*
 * Wraps one MediaPlayer that each Load resets and prepares synchronously; playback calls pass
 * straight to it, and its completion raises the named event.
 */
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/** Stand-in for the B4A runtime's MediaPlayerWrapper; Complete is raised as EVENT_complete. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize2(BA ba, String eventName) {
        setObject(new MediaPlayer());
        getObject().setOnCompletionListener(mp -> ba.raiseEvent(this, eventName + "_complete"));
    }

    /** Loads a sound from a folder or from the assets, ready to play. */
    public void Load(String dir, String fileName) throws Exception {
        MediaPlayer mp = getObject();
        mp.reset();
        if (dir.equals(File.getDirAssets()))
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        else
            mp.setDataSource(File.Combine(dir, fileName));
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public void Stop() {
        getObject().stop();
    }

    public boolean IsPlaying() {
        return getObject().isPlaying();
    }

    public int getPosition() {
        return getObject().getCurrentPosition();
    }

    public int getDuration() {
        return getObject().getDuration();
    }
}
