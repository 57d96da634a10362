/*
 * Writes a Bitmap into the app's private Images directory and reads one back from a directory and
 * a file name. saveToInternalStorage returns the absolute file path even when writing failed,
 * because an IOException is only printed.
 */
package com.ixdelin.dream.helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageHelper {
    public String saveToInternalStorage(Bitmap bitmapImage, Context context, String profileName){
        ContextWrapper cw = new ContextWrapper(context);
        // private app directory "Images"
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        File imageFile = new File(directory, profileName + ".png");

        try {
            OutputStream fOutputStream = new FileOutputStream((imageFile));
            // Quality 100 is the top of compress's 0 to 100 range.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
            fOutputStream.flush();
            fOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile.getAbsolutePath();
    }
    /**
     * path is the directory and profileName the file name, used exactly as given; a missing file
     * or any IOException leaves the result null.
     */
    public Bitmap loadImageFromStorage(String path,String profileName) {
        Bitmap b = null;
        try {
            File f=new File(path, profileName );
            FileInputStream fInputStream = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fInputStream);
            fInputStream.close();
            Log.e("found image","image");
        }
        catch (IOException e) {
            e.printStackTrace();

        }
        return b;
    }
}
