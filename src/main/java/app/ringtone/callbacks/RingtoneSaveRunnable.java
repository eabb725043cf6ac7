/*
 * Downloads a ringtone from url on a worker thread in one of two ways chosen by mode, pushing
 * per-chunk progress to activity.loadingDialog through ProgressUpdateRunnable. Mode 0 saves it as
 * an .mp3 in the app's folder under public Downloads and posts ReviewMessageRunnable mode 1. Any
 * other mode writes it to the private files directory, copies it into a new MediaStore audio entry
 * marked as a ringtone, makes that entry the default ringtone, posts ReviewMessageRunnable mode 0
 * and deletes other private files. Failures close the loading dialog and print the trace.
 */
package app.ringtone.callbacks;

import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class RingtoneSaveRunnable implements Runnable {
    public final DetailActivity activity;
    /**
     * Remote address of the audio; the name field below becomes the file name with .mp3 appended.
     */
    public final String url;
    public final String name;
    public final int mode;

    public RingtoneSaveRunnable(DetailActivity activity, String url, String name, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
        this.name = name;
    }

    @Override
    public final void run() {
        final DetailActivity activity = this.activity;
        final String name = this.name;
        final String url = this.url;
        switch (mode) {
            case 0:
                try {
                    URL _toServer = new URL(url);
                    URLConnection connection = (HttpURLConnection) _toServer.openConnection();
                    connection.connect();


                    InputStream input = connection.getInputStream();
                    int contentLength = connection.getContentLength();

                    // Same folder rule as the share path: the app_name text before its first
                    // hyphen, trimmed, under public Downloads, created with its parents when
                    // missing.
                    File downloadPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + activity.getString(R.string.app_name).split("-")[0].trim());
                    if (!downloadPath.exists()) {
                        downloadPath.mkdirs();
                    }
                    // Removes characters disallowed in file names, then newlines; FileOutputStream
                    // overwrites any existing file of that name.
                    File file = new File(downloadPath, name.replaceAll("[:|\\\\/*?\"<>]", "").replaceAll("[\\n\\r]", "") + ".mp3");
                    OutputStream output = new FileOutputStream(file);

                    byte[] buffer = new byte[1024];
                    int total = 0;
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                        total += count;
                        // Percent complete, e.g. 300 of 1200 bytes gives 25; the double division
                        // keeps the fraction before scaling.
                        final int progress = (int) ((double) total / contentLength * 100);

                        activity.runOnUiThread(new ProgressUpdateRunnable(activity, progress, 1));
                    }

                    output.close();
                    input.close();

                    // Posted only after both streams close, so the saved alert appears once the
                    // file is complete.
                    activity.runOnUiThread(new ReviewMessageRunnable(activity, 1));
                } catch (Exception e) {
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    URL _toServer = new URL(url);
                    URLConnection connection = (HttpURLConnection) _toServer.openConnection();
                    connection.connect();

                    InputStream input = connection.getInputStream();
                    int contentLength = connection.getContentLength();

                    File filesDir = activity.getFilesDir();
                    // The name is used raw here, unlike mode 0, so the next check guards where the
                    // file lands.
                    File file = new File(filesDir, name.concat(".mp3"));
                    // Canonical paths resolve ".." and links, so a name such as "../x" or "a/b"
                    // gives a parent other than filesDir and is refused before any byte is
                    // written.
                    if (!filesDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
                        throw new IOException("Invalid ringtone name: " + name);
                    }
                    OutputStream output = new FileOutputStream(file);

                    byte[] buffer = new byte[1024];
                    int total = 0;
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                        total += count;
                        final int progress = (int) ((double) total / contentLength * 100);

                        activity.runOnUiThread(new ProgressUpdateRunnable(activity, progress, 0));
                    }

                    output.close();
                    input.close();

                    // MIME type guessed from the .mp3 extension for the MediaStore entry.
                    String type = URLConnection.guessContentTypeFromName(file.getName());

                    // Register the file in MediaStore as a ringtone and make it the default
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name +".mp3");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, type);
                    values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
                    values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
                    values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
                    values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

                    // The entry goes into the external volume's audio collection; insert returns
                    // the new row's content URI.
                    Uri uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                    Uri newUri = activity.getContentResolver().insert(uri , values);

                    // Opens the new entry for writing so the private file's bytes can be copied
                    // into it; the private file remains as the source.
                    AssetFileDescriptor fd = activity.getContentResolver().openAssetFileDescriptor(newUri , "w");

                    FileInputStream fin = new FileInputStream(file);
                    OutputStream outputStream = fd.createOutputStream();
                    byte[] buffer1 = new byte[1024];
                    int length = 0;
                    // Copies in 1 KB chunks until the end of the private file.
                    while ((length = fin.read(buffer1)) > 0) {
                        outputStream.write(buffer1 , 0 , length);
                    }
                    fin.close();
                    outputStream.close();

                    // The MediaStore entry, not the private file, becomes the device's default
                    // ringtone.
                    RingtoneManager.setActualDefaultRingtoneUri(activity , RingtoneManager.TYPE_RINGTONE , newUri);
                    activity.loadingDialog.dismiss();
                    // Posts the ringtone-set alert and review request to the UI thread.
                    activity.runOnUiThread(new ReviewMessageRunnable(activity, 0));

                    // Keep only the current ringtone file in the private files directory
                    for (File p : activity.getFilesDir().listFiles()) {
                        // Files whose name is not exactly name plus ".mp3" are deleted, so each
                        // newly set ringtone replaces the previous private copy.
                        if (!p.getName().equals(name + ".mp3")) {
                            p.delete();
                        }
                    }
                } catch (Exception e) {
                    // On failure the loading dialog is closed and the exception printed, as in
                    // mode 0.
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    e.printStackTrace();
                }


        }
    }
}
