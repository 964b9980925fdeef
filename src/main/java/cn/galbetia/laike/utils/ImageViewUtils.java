/*
 * Saves bitmaps as PNG files under random UUID names in the icon directory from FileStorage, and
 * loads them back by name. It also decodes images from content URIs and launches a square crop
 * activity. A caller keeps only the returned name, because decodeFileAsBitmap resolves it against
 * the same directory. On failure each method prints the stack trace and returns null rather than
 * throwing.
 */
package cn.galbetia.laike.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import cn.galbetia.laike.constant.Constants;
import cn.galbetia.laike.fragment.MeFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

public class ImageViewUtils {
	
	/**
	 * save picture to local file and return the image name
	 * @param bitmap
	 * @return image name
	 */
	public static String saveBitmapToFileBackName(Bitmap bitmap) {
		File file = new FileStorage().getIconDir();
		// A random UUID name makes a clash with an existing file unlikely; if one does exist, the
		// name is returned without writing.
		String imgFullName = UUID.randomUUID().toString() + ".png";
		File imgFile = new File(file, imgFullName);
		
		if (bitmap == null) {
			System.out.println("bitmap got!");
			return null;
		}
		
		if (!imgFile.exists()) {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(imgFile);
				// PNG is lossless, so Android ignores the quality argument here and in
				// saveBitmapToFile.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} finally {
				StreamUtil.safeClose(fos);
			}
		}
		return imgFullName;
	}
	
	public static String saveBitmapToFile(View view){
		File file = new FileStorage().getIconDir();
		String imgFullName = UUID.randomUUID().toString() + ".png";
		File imgFile = new File(file, imgFullName);
		// The view is captured by BitmapUtil; a null capture yields a null name instead of a file.
		Bitmap bitmap = BitmapUtil.takeScreenShow(view);
		if (bitmap == null){
			imgFullName = null;
		} else {
			if (!imgFile.exists()) {
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(imgFile);
					bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					imgFullName = null;
				} finally {
					StreamUtil.safeClose(fos);
				}
			}
		}
		return imgFullName;
	}
	
	/**
	 * decode bitmap from uri
	 * 
	 * @param src
	 * @return decoded bitmap
	 */
	public static Bitmap decodeUriAsBitmap(Context ctx, Uri src) {
	    Bitmap bitmap = null;
	    InputStream in = null;
	    try {
	        in = ctx.getContentResolver().openInputStream(src);
	        bitmap = BitmapFactory.decodeStream(in);
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	        return null;
	    } finally {
	        // Closed in finally so the stream is released whether decoding succeeds or the URI
	        // cannot be opened; decodeStream itself returns null for data it cannot decode.
	        StreamUtil.safeClose(in);
	    }

	    return bitmap;
	}
	
	/**
	 * decode bitmap from file
	 * 
	 * @param filename
	 * @return decoded bitmap object
	 */
	public static Bitmap decodeFileAsBitmap(String filename) {
		if (filename == null) {
			return null;
		}
		File file = new FileStorage().getIconDir();
		// The name is relative to the icon directory, matching what the save methods return; a
		// missing file gives null.
		File imgFile = new File(file, filename);
		if (imgFile.exists()) {
			return BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		}
		return null;
	}
	
	/**
	 * start to cut photo
	 * @param fragment
	 * @param uri
	 */
	public static void startPhotoZoom(MeFragment fragment, Uri uri) {  
        Intent intent = new Intent("com.android.camera.action.CROP");  
        intent.setDataAndType(uri, "image/*");  
        intent.putExtra("crop", "true");  
        intent.putExtra("aspectX", 1);  
        intent.putExtra("aspectY", 1);  
        intent.putExtra("outputX", 480);  
        intent.putExtra("outputY", 480);  
        // With a 1:1 aspect the result is asked for at 480 by 480, and return-data asks for the
        // bitmap in the result intent, which reaches the fragment under REQUEST_CODE_CUTPHOTO.
        intent.putExtra("return-data", true);  
        fragment.startActivityForResult(intent, Constants.REQUEST_CODE_CUTPHOTO);  
    } 
	
}
