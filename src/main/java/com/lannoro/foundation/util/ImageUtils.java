/*
 * Converts Android bitmaps to and from PNG or JPEG bytes and Base64 text, builds thumbnails for
 * files on disk, rotates pictures by their EXIF orientation and writes bitmaps to files. File
 * thumbnails branch on the file's media kind: audio uses embedded cover art, video uses a frame,
 * pictures use a decoded and rotated or subsampled image, and other files use a bundled drawable.
 * Each media branch falls back to a drawable when extraction yields null. Size-bounded decoding
 * reads the image bounds first and then decodes again with an inSampleSize derived from them.
 * Every member is static, no state is shared between calls, and the class cannot be instantiated.
 */
package com.lannoro.foundation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.lannoro.common.R;
import com.lannoro.environment.Global;
import com.lannoro.foundation.baseclass.App;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/*
 * 图片工具类
 */
public final class ImageUtils {

	/**
	 * 常量接口
	 */
	public interface Constant {
		/**
		 * getThumbnail(Bitmap) uses this as both target width and target height, so its result is
		 * about 200 by 200 whatever the source aspect ratio.
		 */
		int DEFAULT_THUMBNAIL_WIDTH = 200;
	}
	
	/**
	 * 图像缩放（以宽或高）
	 */
	public enum Direction {
		/**
		 * Chooses which side the size argument of getThumbnail and getBitmapByWidth bounds.
		 */
		WIDTH, HEIGHT
	}
	
	/**
	 * The private constructor blocks instantiation; callers use the static methods only.
	 */
	private ImageUtils() {}

	/**
	 * 功能描述：Bitmap to String
	 * 参数描述：要转换的Bitmap
	 */
	public static String bitmapToString(Bitmap bitmap, int quality) {
		// PNG is lossless, so compress ignores quality for this format; stringToBitmap decodes the
		// result with the same DEFAULT flags.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
		byte[] b = stream.toByteArray();
		// 将图片流以字符串形式存储下来
		return Base64.encodeToString(b, Base64.DEFAULT);
	};

	/**
	 * 功能： 将bitmap转换为byte[]
	 * @param image 要转换的bitmap
	 * @return
	 */
	public static byte[] compressImage(Bitmap image) {

		// JPEG at quality 100 keeps no alpha channel; unlike toByteArray there is no null check,
		// so a null image throws.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] imagedata = baos.toByteArray();
		return imagedata;
	}

	/**
	 * 业务：获取文件缩略图
	 */
	private static Bitmap getBitmap(File file) {
		Bitmap thumbnail = null;
		String path = file.getPath();
		try {//获取文件类型
			// Categories are compared by their toString names, so the enum EsnFileUtils returns
			// only needs constant names matching Global.IO.SrcCategory.
			Enum category = EsnFileUtils.getCategory(file);
			
			if (category.toString().equals(Global.IO.SrcCategory.AUDIO.toString())) {
				thumbnail = musicBitmap(path);
				if (thumbnail == null) {
					thumbnail = BitmapFactory.decodeResource(App.getContext()
							.getResources(), R.drawable.audio_icon);
				}
			} else if (category.toString().equals(Global.IO.SrcCategory.VIDEO.toString())) {
				thumbnail = getVideoThumbnail(file.getPath());
				if (thumbnail == null) {
					thumbnail = BitmapFactory.decodeResource(App.getContext()
							.getResources(), R.drawable.video_icon);
				}
			} else if (category.toString().equals(Global.IO.SrcCategory.PICTURE.toString())) {
					// 获得图片旋转的角度
					int degree = readPictureDegree(path);
					// The full-size picture is decoded and then rotated; rotaingImageView recycles
					// this source when it produced a new bitmap.
					Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					thumbnail = rotaingImageView(degree, bitmap);
					// A failed decode gives a null bitmap, which makes rotaingImageView return
					// null, so the picture icon is used instead.
					if (thumbnail == null) {
						thumbnail = BitmapFactory.decodeResource(App.getContext()
								.getResources(), R.drawable.image_icon);
					}
			} else {
				thumbnail = BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.other_icon);
			}

			// The test uses the file's size on disk, not the bitmap's, so a large non-media file
			// also gets its icon rescaled. Above 131072 bytes the shorter side becomes 300:
			// 4000x3000 gives height 300 and width 4000*300/3000 = 400, while 3000x4000 gives
			// 300x400.
			int imagefilesize = 128;//图片大于128Kb就压缩
			if (file.length() > imagefilesize * 1024) {
				int w = thumbnail.getWidth(), h = thumbnail.getHeight();
				int width = 300, height = (int)((float)(h * width) / w);
				if(w > h){
					height = 300;
					width = (int)((float)(w * height) / h);
				}
				thumbnail = Bitmap.createScaledBitmap(thumbnail, width, height, true);
			}
		} catch (Exception e) {
			// Any exception, from category lookup through scaling, yields null rather than a
			// placeholder icon.
			return null;
		}
		return thumbnail;
	}
	
	/**
	 * 业务：获取文件指定大小的缩略图
	 */
	private static Bitmap getBitmap(File file, int width, int height) throws IOException {
		Bitmap thumbnail = null;
		String path = file.getPath();
		// 获得图片旋转的角度
		int degree = readPictureDegree(path);
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		thumbnail = rotaingImageView(degree, bitmap);
		File local_file = new File(path);
		String type = EsnFileUtils.getType(local_file);
		
		// Audio ignores width and height. Video is scaled exactly to width x height. Pictures are
		// subsampled by powers of two, so they only fit within those bounds.
		if (MediaFileUtil.isAudioFileType(type)) {
			thumbnail = musicBitmap(path);
			if (thumbnail == null) {
				thumbnail = BitmapFactory.decodeResource(App.getContext()
						.getResources(), R.drawable.audio_icon);
			}
		} else if (MediaFileUtil.isVideoFileType(type)) {
			thumbnail = getVideoThumbnail(file.getPath(), width, height);
			if (thumbnail == null) {
				thumbnail = BitmapFactory.decodeResource(App.getContext()
						.getResources(), R.drawable.video_icon);
			}
		} else if (MediaFileUtil.isImageFileType(type)) {
			thumbnail = revitionImage(file.getPath(), width, height);
			if (thumbnail == null) {
				thumbnail = BitmapFactory.decodeResource(App.getContext()
						.getResources(), R.drawable.image_icon);
			}
		} else {
	        thumbnail = BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.other_icon);
		}
	
		return thumbnail;
	}
	
	/**
	 * 业务描述：生成缩略图。
	 * Note：按照长宽比例拉伸图像处理
	 */
	private static Bitmap getBitmapByWidth(String filePath, int size, int rotation, Direction direction){
		// A null or empty path returns null before any decoding.
		if (TextUtils.isEmpty(filePath)) {
			return null;
		}
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// This pass only fills outWidth and outHeight and allocates no pixels.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, opts);

			int w = 0, h = 0;
			if(direction == Direction.WIDTH){
				h = opts.outHeight;
				if (opts.outWidth > size) {
					// Example: 1000 px wide with size 200 and rotation 0 gives 1000/200+1 = 6. The
					// decoder rounds inSampleSize down to a power of two, so it uses 4 and decodes
					// 250 px wide. Every caller here passes rotation 0.
					opts.inSampleSize =  opts.outWidth / size + 1 + rotation;
					opts.outWidth = size;
					opts.outHeight = opts.outHeight / opts.inSampleSize;
				}
			} else {
				w = opts.outWidth;
				if (opts.outHeight > size) {
					opts.inSampleSize = opts.outHeight / size + 1 + rotation;
					opts.outHeight = size;
					opts.outWidth = opts.outWidth / opts.inSampleSize;
				}
			}
			opts.inJustDecodeBounds = false;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			bitmap = BitmapFactory.decodeFile(filePath, opts);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * 业务描述：生成一个固定大小的缩略图
	 * @param bitmap
	 *            源位图
	 * @return 位图的缩略图
	 */
	public static Bitmap getThumbnail(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Width and height are scaled independently: a 400x100 source gets factors 0.5 and 2.0 and
		// comes out 200x200.
		float scaleWidth = ((float) Constant.DEFAULT_THUMBNAIL_WIDTH / width);
		float scaleHeight = ((float) Constant.DEFAULT_THUMBNAIL_WIDTH / height);
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}
	
	/**
	 * 业务描述：生成固定大小的缩略图
	 * @param bitmap
	 *            源位图
	 * @return 位图的缩略图
	 */
	public static Bitmap getThumbnail(Bitmap bitmap, int out_width, int out_height) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Example: 800x600 to 100x100 scales by 0.125 and about 0.167, so the output is stretched
		// to exactly the requested size.
		float scaleWidth = ((float) out_width / w);
		float scaleHeight = ((float) out_height / h);
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
	}
	
	/**
	 *  生成固定大小的缩略图
	 */
	public static Bitmap getThumbnail(Bitmap bitmap, int size, Direction direction) {
		if (bitmap == null) {
			return null;
		}
		int out_width = size;
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// WIDTH sets the width to size and the height to 200; otherwise the height is size and the
		// width 200. Example: size 300 with WIDTH on 600x400 gives factors 0.5 and 0.5, so the
		// output is 300x200.
		if(direction == Direction.WIDTH){
			out_width = size;
			Matrix matrix = new Matrix();
			float scaleWidth = ((float) out_width / w);
			float scaleHeight = ((float) 200 / h);
			matrix.postScale(scaleWidth, scaleHeight);
			return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		}
		int out_height = size; 
		out_width = 200;
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) out_width / w);
		float scaleHeight = ((float) out_height / h);
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
	}

	/**
	 *  生成一个固定大小的缩略图
	 */
	public static Bitmap getThumbnail(File file) {
		return getBitmap(file);
	}
	
	/**
	 *  生成一个固定大小的缩略图
	 */
	public static Bitmap getThumbnail(File file, int width, int height) throws IOException {
		return getBitmap(file, width, height);
	}
	
	/**
	 *  生成一个固定大小的缩略图
	 */
	public static Bitmap getThumbnail(File file, int size, Direction direction)  {
		// A missing file returns null without decoding.
		if (file.exists()) {
			return getBitmapByWidth(file.getPath(), size, 0, direction);
		}
		return null;
	}

	/**
	 *  生成一个固定大小的缩略图
	 */
	public static Bitmap getThumbnail(String path) {
		// The path overloads wrap the string in a File and share the File overloads' behavior; a
		// null path throws from the File constructor.
		File file = new File(path);
		return getBitmap(file);
	}
	
	/**
	 *  生成一个固定大小的缩略图
	 */
	public static Bitmap getThumbnail(String path, int width, int height) throws IOException {
		File file = new File(path);
		return getBitmap(file, width, height);
	}
	
	/**
	 *  生成一个固定大小的缩略图
	 */
	public static Bitmap getThumbnail(String path, int size, Direction direction) {
		File file = new File(path);
		if (file.exists()) {
			return getBitmapByWidth(path, size, 0, direction);
		}
		return null;
	}
	
	/**
	 * 业务描述：获取视频文件缩略图
	 */
	private static Bitmap getVideoThumbnail(String filePath) {
		Bitmap bitmap = null;
		bitmap = ThumbnailUtils.createVideoThumbnail(filePath, 3);// MICRO_KIND
		return bitmap;
	}

	/**
	 * 业务描述：获取自定义大小视频缩略图
	 */
	private static Bitmap getVideoThumbnail(String videoPath, int out_width, int out_height)
			throws IOException {
		Bitmap bitmap = null;

		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// An empty header map is passed. getFrameAtTime with OPTION_NEXT_SYNC returns the
			// first sync frame at or after time 0.
			retriever.setDataSource(videoPath, new HashMap<String, String>());
			// 取得视频的帧（frame）：
			bitmap = retriever.getFrameAtTime(0,
					MediaMetadataRetriever.OPTION_NEXT_SYNC);
			// If no frame is returned, getWidth throws, the empty catch swallows it and null is
			// returned, so the caller shows the video icon.
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			Matrix matrix = new Matrix();
			float scaleWidth = ((float) out_width / w);
			float scaleHeight = ((float) out_height / h);
			matrix.postScale(scaleWidth, scaleHeight);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		} catch (Exception e) {

		} finally {
			try {
				// Releasing in finally frees the native retriever on every path; a failure while
				// releasing is ignored.
				retriever.release();
			} catch (RuntimeException ex) {

			}
		}
		return bitmap;
	}
	
	/**
	 * 获取mp3封面图
	 * 
	 */
	private static Bitmap musicBitmap(String path) {
		// There is no catch here, so a failing setDataSource propagates. getBitmap(File) turns it
		// into null, while getBitmap(File, int, int) passes it to its caller.
		Uri uri = Uri.parse(path);
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		byte[] data;
		try {
			mmr.setDataSource(App.getContext(), uri);
			data = mmr.getEmbeddedPicture();
		} finally {
			try {
				mmr.release();
			} catch (Exception ex) {

			}
		}
		// getEmbeddedPicture returns null when the file has no cover art, which leads callers to
		// the audio icon.
		if (data != null) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			return bitmap;
		}else {
			return null;
		}		
	}
	
	
	/**
	 * 业务描述：获取图片旋转的角度
	 * @param path 图片路径
	 * @return 角度
	 */
	public static int readPictureDegree(String path) {
		// The result stays 0 for a missing tag, for orientations other than the three rotations
		// (such as flips) and on IOException. Example: ORIENTATION_ROTATE_90 gives 90.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			// 顺时针旋转90度
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			// 顺时针旋转180度
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			// 顺时针旋转270度
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	
	/**
	 * 业务描述：按指定的最大宽高以2的幂次缩小并解码图片
	 */
	private static Bitmap revitionImage(String path,int maxWidth, int maxHeight){
       // factor counts halvings until both sides fit. For 4000x3000 within 200x200: 4000>>4 = 250
       // is still too wide, 4000>>5 = 125 and 3000>>5 = 93 fit, so inSampleSize is 32.
       int factor = 0;
		try {
			BufferedInputStream bis = new BufferedInputStream(
					new FileInputStream(path));
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(bis, null, o);
			bis.close();
			int width = o.outWidth;
			int height = o.outHeight;
			while (width >> factor > maxWidth || height >> factor > maxHeight) {
				factor++;
			}
			// The stream is reopened because the bounds pass already consumed the first one.
			bis = new BufferedInputStream(new FileInputStream(path));
			o.inSampleSize = (int) Math.pow(2.0D, factor);// 获得缩放的倍数
			o.inJustDecodeBounds = false;		
			Bitmap bitmap = BitmapFactory.decodeStream(bis, null, o);
			bis.close();
			return bitmap;
		} catch (Exception e) {
			// Any failure, including a missing file, returns null, which getBitmap turns into the
			// picture icon.
			return null;
		}			
	}
	
	/**
	 * 业务描述：通过制定的角度， 旋转图片
	 * @param angle 旋转角度
	 * @param bitmap 源位图
	 * @return 旋转后的位图
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		try {
			// A 90 or 270 rotation swaps the output's width and height.
			Matrix matrix = new Matrix();;
			matrix.postRotate(angle);
			// 创建新的图片
			Bitmap resizedBitmap = null;
			try {
				resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			} catch (OutOfMemoryError oe) {

			}
			if (resizedBitmap == null) {
				resizedBitmap = bitmap;
			}
			// With angle 0 the matrix is identity, and createBitmap may return the immutable
			// source itself; this check keeps that returned bitmap from being recycled.
			if (bitmap != resizedBitmap) {
				bitmap.recycle();
			}
			return resizedBitmap;
		} catch (Exception e) {
			// A null bitmap throws at getWidth and lands here, returning null.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 业务描述：将位图以PNG格式保存到文件
	 * @param bmp
	 * @param name
	 * @return true 保存成功， false 失败
	 */
	public static boolean saveBitmap(Bitmap bmp, String name) {
		// An existing file is overwritten; if the parent directory is missing, createNewFile
		// throws and the method returns false.
		File file = new File(name);
		FileOutputStream fileOutputStream = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			fileOutputStream = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.flush();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					// Because finally runs after the return true, an IOException on close
					// overrides that result with false.
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return false;
	}
	
	/**
	 * 业务描述：将base64字符串转换为Bitmap
	 * @param str
	 * @return
	 */
	public static Bitmap stringToBitmap(String str) {
		Bitmap bitmap = null;
		try {
			// Malformed Base64 throws IllegalArgumentException, which is caught, so null is
			// returned. Bytes that are not an image also give null.
			byte[] imagedata = Base64.decode(str, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(imagedata, 0,
					imagedata.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 功能描述：读取文件内容为字符串（文件中存放的是base64字符串）
	 * @param file 文件
	 * @return 文件内容字符串
	 */
	public static String toBase64String(File file){
		String result = "";
		try {
			// The whole file is read into memory and turned into a String using the platform
			// default charset. A missing or unreadable file gives an empty string.
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				long length = file.length();
				if (length > Integer.MAX_VALUE) {
					throw new IOException("File " + file.getName()
							+ " too large, was " + length + " bytes.");
				}
				byte[] bytes = new byte[(int) length];
				in.readFully(bytes);
				result = new String(bytes);
			} finally {
				in.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 功能： 将File转化为bitmap
	 * @param file 存放base64字符串的文件
	 * @return
	 */
	public static  Bitmap toBitmap(File file) {
		String image = toBase64String(file);
		// Unlike stringToBitmap, malformed Base64 here throws IllegalArgumentException to the
		// caller.
		byte[] imagedata = Base64.decode(image, Base64.DEFAULT);
		Bitmap bitmap = BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length);
		return bitmap;
	}

	/**
	 * 功能： 将String转化为bitmap(数据传输)
	 * @param 要转换的String
	 * @return
	 */
	public static Bitmap toBitmap(String image) {
		byte[] imagedata = Base64.decode(image, Base64.DEFAULT);
		// This goes through the byte[] overload, so empty decoded data returns null without
		// decoding.
		Bitmap bitmap = toBitmap(imagedata);
		return bitmap;
	}

	/**
	 * 功能： 将byte[]转换为bitmap
	 * @param 要转换的bytes
	 * @return
	 */
	public static Bitmap toBitmap(byte[] bytes) {
		// An empty array returns null, and a null array throws.
		if(bytes.length!=0){
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0,
					bytes.length);
			return bitmap;
		}
		return null;
	}

    /**
     * 功能： 将bitmap转换为byte[]
     * @param 要转换的bitmap
     * @return
     */
    public static byte[] toByteArray(Bitmap bitmap) {
		
		// Same JPEG quality 100 encoding as compressImage, but a null bitmap returns null.
		if(bitmap == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] imagedata = baos.toByteArray();
		return imagedata;
	}
	
	/**
	 * 图片的缩放方法（尚未实现，始终返回 null）
	 * @param bitmap ：源图片
	 * @param scale ：缩放比例，如1.2f、1.6f等。
	 * @return null
	 **/
	public static Bitmap scaleByRatio(Bitmap bitmap, float scale) {
		return null;
	}

	
	/**
	 * 图片的缩放方法
	 * @param scale ：缩放比例，如1.2f、1.6f等。
	 * @param filePath 路径
	 * @return Bitmap :缩放处理后的Bitmap
	 **/
	public static Bitmap scaleByRatio(String filePath, float scale) {
		File file = new File(filePath);
		// A missing file returns null; otherwise this delegates to the File overload.
		if(file.exists()) {
			return scaleByRatio(file, scale);
		}
		return null;
	}
	

	/**
	 * 图片的缩放方法
	 * @param file ：源图片文件
	 * @param scale ：缩放比例，如1.2f、1.6f等。
	 * @return Bitmap :缩放处理后的Bitmap
	 **/
	public static Bitmap scaleByRatio(File file, float scale) {
		String filePath = file.getPath();
		// The file is decoded at full size before being handed to the Bitmap overload.
		Bitmap resizeBitmap = BitmapFactory.decodeFile(filePath);
		resizeBitmap = scaleByRatio(resizeBitmap, scale);
		return resizeBitmap;
	}
}
